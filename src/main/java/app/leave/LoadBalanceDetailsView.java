/*
 * Presenter contract for the balance screen, bound to BalanceView, covering tab changes, the
 * days-versus-salary display flag and loading balance details.
 */
package app.leave;

import app.base.BaseView;

public interface LoadBalanceDetailsView extends BaseView<BalanceView> {
    boolean displayPayslipSalaryAsDays();

    void onTabSelected(int i);

    void loadBalanceDetails(boolean z);

    abstract class Defaults {
        public static void loadBalanceDetails(LoadBalanceDetailsView loadBalanceDetailsView, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadBalanceDetails");
            }
            // Bit 0 of the mask marks z as omitted, so a mask of 1 loads with false and a mask of
            // 0 keeps the passed value.
            if ((i & 1) != 0) {
                z = false;
            }
            loadBalanceDetailsView.loadBalanceDetails(z);
        }
    }
}
