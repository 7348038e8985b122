/*
 * Remembers which child screen id is selected, starting at the payslip list, and tells the bound
 * container to show it on refresh. setCurrentView only stores the id; nothing is shown until
 * refresh runs.
 */
package app.leave;

import nz.co.evvano.kiosk.R;

public final class PayslipNavigationPresenter implements SummaryPresenter {
    private ContainerView view;
    private int selectedViewId = R.id.payslipListFragment;

    @Override
    public void refresh() {
        if (this.view != null) {
            this.view.showView(this.selectedViewId);
        }
    }

    public void bindView(ContainerView view) {
        this.view = view;
    }

    @Override
    public void attachView(Object view) {
        this.bindView((ContainerView) view);
    }

    @Override
    public void detachView(Object view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    @Override
    public void setCurrentView(int id) {
        this.selectedViewId = id;
    }
}
