package app.approver;

import java.util.List;

/**
 * View for the approver home screen: a username header and summary cards.
 */
public interface LeaveCardsView {

	/**
	 * Show the welcome header card with the username.
	 *
	 * @param username Username to display.
	 */
	void showUsername(String username);

	/**
	 * Show the summary cards.
	 *
	 * @param summaryCards List of summary cards to display.
	 */
	void showCards(List<SummaryCard> summaryCards);
}
