package app.leave;

import app.base.BaseView;

/**
 * Adds the switch to manager, draft submission and dashboard loading on top of the BaseView
 * methods.
 */
public interface PresenterContract extends BaseView<DashboardView> {

    void switchToManager();

    void submitDrafts();

    void load();
}
