/*
 * Contract for PayslipsPresenterImpl: load payslips, optionally forced, and open one payslip's
 * detail.
 */
package app.leave;

import app.base.BaseView;

public interface PayslipsPresenter extends BaseView<PayslipsView> {
    void loadPayslips(boolean force);

    void openPayslipDetail(int position);

    // Dispatcher for calls to loadPayslips that rely on the default argument
    abstract class DefaultImpls {
        /**
         * Mask bit 1 set means force was left out and defaults to false. For example, mask 1 with
         * force true still calls loadPayslips(false), and a non-null marker throws.
         */
        public static void loadPayslips$default(PayslipsPresenter presenter, boolean force, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    force = false;
                }
                presenter.loadPayslips(force);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPayslips");
        }
    }
}
