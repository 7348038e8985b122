package app.leave;

import java.util.List;

/**
 * Balance list screen: the rows, its loading, empty and error states, and header labels.
 */
public interface BalanceView {
    void setLoadingIndicator(boolean z);

    void showBalances(List<SectionDescriptor> list);

    void showError(Error error);

    void showNoBalances();

    void showSubMenu();

    String getLabel(SummaryType label);
}
