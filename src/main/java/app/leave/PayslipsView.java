/*
 * Screen driven by PayslipsPresenterImpl: loading state, errors, rows grouped by year and detail
 * navigation.
 */
package app.leave;

import java.util.List;

public interface PayslipsView {
    void openPayslipDetail(int id);

    void setLoadingIndicator(boolean active);

    void showError(Error error);

    void showPayslips(List<? extends RowDescriptor2> payslips);
}
