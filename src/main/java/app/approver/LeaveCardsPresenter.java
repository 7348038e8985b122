/*
 * Produces the summary cards for the approver's leave screen. reset() shows the signed-in
 * username, then starts two repository requests: one for pending leave requests and one for the
 * current month's daily leave. Each callback updates its cached card and redraws. An error from
 * either request replaces the whole display with a single error card. That card stays until the
 * next reset(), so a later successful callback cannot bring the other cards back. refresh() does
 * the same as reset(), and the presenter draws only while a view is attached.
 */
package app.approver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.repository.AccountRepository;
import app.repository.ApproverLeaveRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.ApproverLeaveCalenderMonth;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class LeaveCardsPresenter implements ApproverSettingsPresenter {

	private final ApproverLeaveRepository leaveRepository;
	private final AccountRepository accountRepository;

	// Cache variables
	private SummaryCard pendingCountCard;
	/**
	 * Together with pendingCountCard, cached between redraws. reset() clears only the error card,
	 * so the cards from a previous load stay on screen until new callbacks replace them.
	 */
	private SummaryCard monthCard;
	private SummaryCard errorCard;
	private LeaveCardsView view;
	private final DateTimeFormatter dateFormatter;

	/**
	 * Public constructor
	 */
	public LeaveCardsPresenter(ApproverLeaveRepository leaveRepository, AccountRepository accountRepository) {
		super();
		Intrinsics.checkNotNullParameter(leaveRepository, "leaveRepository");
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		this.leaveRepository = leaveRepository;
		this.accountRepository = accountRepository;
		// Format of the day keys in the daily leave data
		this.dateFormatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
	}

	/**
	 * Redraw as per the current cached state.
	 */
	private void showCards() {
		if (this.errorCard != null) {
			LeaveCardsView leaveCardsView = this.view;
			if (leaveCardsView != null) {
				leaveCardsView.showCards(CollectionsKt.listOf(this.errorCard));
			}
		} else {
			LeaveCardsView leaveCardsView = this.view;
			if (leaveCardsView != null) {
				// listOfNotNull drops cards whose request has not returned yet, so the list can
				// hold zero, one or two cards.
				leaveCardsView.showCards(CollectionsKt.listOfNotNull(new SummaryCard[]{this.pendingCountCard, this.monthCard}));
			}
		}
	}

	/**
	 * Counts the entries listed under the date's key, duplicates included; a date missing from the
	 * map counts as 0.
	 */
	private int countDayLeaves(LocalDate date, ApproverLeaveCalenderMonth.DailyData data) {
		String dateKey = date.format(this.dateFormatter);
		List employeeIds = (List)data.getDays().get(dateKey);
		return employeeIds != null ? employeeIds.size() : 0;
	}

	/**
	 * True when any leave in the map has its key listed under the date and a status of exactly
	 * "Pending". For example, if the day lists a and b and the leaves are {a: Pending, c:
	 * Pending}, only a matches, so the result is true; with leaves {c: Pending} alone it is false.
	 */
	private boolean hasPendingOnDay(LocalDate date, ApproverLeaveCalenderMonth.DailyData data) {
		String dateKey = date.format(this.dateFormatter);
		List employeeIds = (List)data.getDays().get(dateKey);
		if (employeeIds == null) {
			employeeIds = CollectionsKt.emptyList();
		}

		Map<String, ApproverLeaveRequestItem> leaves = data.getLeaves();
		Map pendingLeaves = new LinkedHashMap();

		for (Map.Entry<String, ApproverLeaveRequestItem> entry : leaves.entrySet()) {
			boolean isOnDate = employeeIds.contains(entry.getKey());
			boolean isPending = isOnDate && Intrinsics.areEqual(((ApproverLeaveRequestItem)entry.getValue()).getStatus(), "Pending");
			if (isOnDate && isPending) {
				pendingLeaves.put(entry.getKey(), entry.getValue());
			}
		}

		return !pendingLeaves.isEmpty();
	}

	@Override
	public void detachView(Object obj) {
		clearView((LeaveCardsView) obj);
	}

	@Override
	public void resetAccount() {
		accountRepository.selectKioskAccount();
	}

	@Override
	public void attachView(Object obj) {
		setView((LeaveCardsView) obj);
	}

	@Override
	public void refresh() {
		reset();
	}

	/**
	 * Clear this presenter's view view.
	 *
	 * @param view The view.
	 */
	public void clearView(LeaveCardsView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (Intrinsics.areEqual(this.view, view)) {
			this.view = null;
		}
	}

	/**
	 * Reload the whole display once.
	 */
	@Override
	public void reset() {
		this.errorCard = null;

		// Show the signed-in username.
		LeaveCardsView view = this.view;
		if (view != null) {
			view.showUsername(accountRepository.getUsername());
		}

		// Get pending leave requests
		leaveRepository.getLeaveRequests("Pending", new Function2<List, Error, Unit>() {

			@Override
			public Unit invoke(List result, Error error) {
				// The card is replaced only when a result arrives, so a failed request leaves the
				// earlier count cached.
				if (result != null) {
					pendingCountCard = new SummaryCard.PendingLeaveCard(result.size());
				}
				if (error != null) {
					errorCard = new SummaryCard.ErrorCard(error);
				}
				showCards();
				return Unit.INSTANCE;
			}

		});

		// Get current month day leave requests
		final LocalDate today = LocalDate.now();
		// Year and month come from the date read once above, and the callback uses that same date,
		// so the counts refer to the requested month even if the callback runs after midnight.
		leaveRepository.getLeaveMonth(today.getYear(), today.getMonthValue(),
				new Function2<ApproverLeaveCalenderMonth, Error, Unit>() {

					@Override
					public Unit invoke(ApproverLeaveCalenderMonth result, Error error) {
						if (result != null) {
							ApproverLeaveCalenderMonth.DailyData dailyLeaves = result.getDailyLeaves();
							int awayCount = countDayLeaves(today, dailyLeaves);
							boolean hasPending = hasPendingOnDay(today, dailyLeaves);
							monthCard = new SummaryCard.AwayTodayCard(awayCount, hasPending);
						}
						if (error != null) {
							errorCard = new SummaryCard.ErrorCard(error);
						}
						showCards();
						return Unit.INSTANCE;
					}

				});
	}

	/**
	 * Set this presenter's view view.
	 *
	 * @param view The view.
	 */
	public void setView(LeaveCardsView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.view = view;
	}

}
