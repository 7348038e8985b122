package app.leave;

import app.base.BaseView;

public interface SummaryPresenter extends BaseView {
    void refresh();

    /**
     * Neither call returns a result; outcomes reach the ContainerView.
     */
    void setCurrentView(int id);
}
