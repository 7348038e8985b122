/*
 * Declares what a dashboard screen must provide: taking an Epoxy adapter, switching between leave,
 * calendar and timelog sections, opening balances or a payslip, and showing titles, dialogs,
 * loading and errors.
 */
package app.leave;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import java.util.Date;

public interface DashboardView
{
    void setAdapter(final EpoxyControllerAdapter adapter);

    void showLeaveRequests();

    void showLeaveCalendar();

    void showTimelogs();

    void showDashboardTitle(String title);

    void configureView(boolean showTimelog, boolean showLeave, boolean showManager);

    void showTimelogsConfirmationDialog(Date startDate, Date endDate, int timelogCount, double totalHours);

    void showLastPayslipDetail(int payslipId);

    void showBalances(boolean toBalances);

    void setDotsVisible(boolean isVisible);

    void showLoading(boolean isLoading);

    void showError(Error error);
}
