/*
 * Loads leave and year-to-date balances through ProfileService and turns them into header and item
 * rows for an attached BalanceView. The selected tab, stored in mode by onTabSelected, decides in
 * buildRows which sections appear, together with the kiosk leave-request setting.
 * loadBalanceDetails turns the loading indicator on before the asynchronous request and off in its
 * callback, then routes the result to showBalances, showNoBalances or showError. The view is
 * nullable and is read again inside each callback, so a result that arrives after detachView is
 * dropped.
 */
package app.leave;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.LeaveBalance;
import nz.co.evvano.kiosk.models.response.BalanceResponse;

public final class BalancePresenter implements LoadBalanceDetailsView {
    private final KioskSettingsRepository orgSettingsRepository;
    /**
     * Selected tab index, 0 until onTabSelected is called. In buildRows, 1 enables the
     * year-to-date section and 0 always enables the leave-balance section.
     */
    private int mode;
    private BalanceView view;
    private final ProfileService userInfoRepository;

    public BalancePresenter(ProfileService profileService, KioskSettingsRepository kioskSettingsRepository) {
        Intrinsics.checkNotNullParameter(profileService, "userInfoRepository");
        Intrinsics.checkNotNullParameter(kioskSettingsRepository, "orgSettingsRepository");
        this.userInfoRepository = profileService;
        this.orgSettingsRepository = kioskSettingsRepository;
    }

    /**
     * Builds the YTD section first, then the leave-balance section; each is a header row followed
     * by one row per item, and a null or empty source adds nothing. Example: mode 1, leave
     * requests enabled, one YTD entry and two payslip balances gives 2 rows (YTD header and
     * entry); with leave requests disabled it gives 5. Any other mode with leave requests enabled
     * yields an empty list.
     */
    private final List<SectionDescriptor> buildRows(BalanceResponse balanceResponse) {
        List<SectionDescriptor> result = new ArrayList<>();
        Map<String, Double> yearToDateBalances = balanceResponse.getYearToDateBalances();
        if (!(yearToDateBalances == null || yearToDateBalances.isEmpty()) && mode == 1) {
            result.add(new SectionDescriptor.HeaderDescriptor(TimelogsTab.YTD));
            for (Map.Entry<String, Double> entry : balanceResponse.getYearToDateBalances().entrySet()) {
                // Each map value is unboxed here, so a null value would throw; rows follow the
                // map's own iteration order.
                result.add(new SectionDescriptor.YtdDescriptor(entry.getKey(), entry.getValue().doubleValue()));
            }
        }
        Collection payslipLeaveBalances = balanceResponse.getPayslipLeaveBalances();
        if (!(payslipLeaveBalances == null || payslipLeaveBalances.isEmpty()) && (mode == 0 || !this.orgSettingsRepository.enableKioskLeaveRequest())) {
            result.add(new SectionDescriptor.HeaderDescriptor(TimelogsTab.LEAVE_BALANCE));
            for (LeaveBalance leaveBalance : balanceResponse.getPayslipLeaveBalances()) {
                result.add(new SectionDescriptor.LeaveBalanceDescriptor(leaveBalance));
            }
        }
        return result;
    }

    @Override
    public void loadBalanceDetails(boolean z) {
        BalanceView currentView = this.view;
        if (currentView != null) {
            currentView.setLoadingIndicator(true);
        }
        // The callback may receive a response, an error or both; they are checked separately, so
        // both paths can run in one call.
        this.userInfoRepository.getBalances(new Function2<BalanceResponse, Error, Unit>() {
            @Override
            public Unit invoke(BalanceResponse balanceResponse, Error error) {
                BalanceView currentView = BalancePresenter.this.view;
                if (currentView != null) {
                    currentView.setLoadingIndicator(false);
                }
                if (balanceResponse != null) {
                    List rows = BalancePresenter.this.buildRows(balanceResponse);
                    // An empty row list, such as a tab whose sections are all filtered out, shows
                    // the no-balances state instead of an empty list.
                    if (!rows.isEmpty()) {
                        BalanceView currentView2 = BalancePresenter.this.view;
                        if (currentView2 != null) {
                            currentView2.showBalances(rows);
                        }
                    } else {
                        BalanceView currentView3 = BalancePresenter.this.view;
                        if (currentView3 != null) {
                            currentView3.showNoBalances();
                        }
                    }
                }
                if (error != null) {
                    BalanceView currentView4 = BalancePresenter.this.view;
                    if (currentView4 != null) {
                        currentView4.showError(error);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Runs right after the request is issued, not inside the callback, so tab 0 shows the
        // sub-menu whatever the request's outcome.
        if (this.mode == 0) {
            BalanceView currentView3 = this.view;
            if (currentView3 != null) {
                currentView3.showSubMenu();
            }
        }
    }

    @Override
    public boolean displayPayslipSalaryAsDays() {
        return this.orgSettingsRepository.displayPayslipSalaryAsDays();
    }

    /**
     * Only stores the tab. The rows change on the next loadBalanceDetails call.
     */
    @Override
    public void onTabSelected(int i) {
        this.mode = i;
    }

    public void attachView(BalanceView baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        this.view = baseView;
    }

    public void detachView(BalanceView baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        // Clears only when the detaching view is the attached one, so a late detach from an older
        // view cannot drop a newer one.
        if (Intrinsics.areEqual(this.view, baseView)) {
            this.view = null;
        }
    }
}
