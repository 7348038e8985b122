/*
 * View contract for the payslip screen: loading state, errors, payslip rows and section labels.
 */
package app.leave;

import java.util.List;

public interface PayslipListView {
    void setLoadingIndicator(boolean loadingIndicator);

    void showError(Error error);

    void showPayslipDetail(List<PayslipItemDescriptor> list);

    String getLabel(PayslipSection section);
}
