/*
 * View contract for a leave list with a status filter, a loading state and an empty state.
 */
package app.approver;

import app.base.BaseView;

public interface LeaveListFilterView extends BaseView {

    void showEmptyState();

    void setLoading(boolean loading);

    void hideLoading();

    void setFilter(String selectedFilter);

    String getFilter();
}
