package app.leave;

import app.base.BaseView;

/**
 * Adds request and lifecycle control on top of the BaseView methods.
 */
public interface PresenterContract extends BaseView<DashboardView> {

    void cancelRequests();

    void submitDrafts();

    void load();
}
