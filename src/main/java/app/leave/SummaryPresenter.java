package app.leave;

import app.base.BaseView;

public interface SummaryPresenter extends BaseView<SummaryView> {
    void refresh();

    /**
     * Neither call returns a result; outcomes reach the SummaryView.
     */
    void selectItem(int position);
}
