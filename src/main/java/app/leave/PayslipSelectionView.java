package app.leave;

import app.base.BaseView;

/**
 * Presenter contract of the payslip detail screen: loads the payslip with the given id.
 */
public interface PayslipSelectionView extends BaseView {
    void loadPayslip(int payslipId);
}
