package app.leave;

import java.util.List;

/**
 * Balance list screen. showBalances takes a raw List whose element type is not fixed here.
 */
public interface BalanceView {
    void setLoadingIndicator(boolean z);

    void showBalances(List list);

    void showError(Error error);

    void showNoBalances();

    void showSubMenu();
}
