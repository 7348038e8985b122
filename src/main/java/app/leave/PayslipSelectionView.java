package app.leave;

import app.mvp.BaseView;

/**
 * View that is told which payslip to select, by id.
 */
public interface PayslipSelectionView extends BaseView {
    void selectPayslip(int payslipId);
}
