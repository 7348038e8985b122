package app.approver;

import app.base.BaseView;

/**
 * Form screen contract: a loading toggle plus the status filter.
 */
public interface LeaveFormView extends BaseView {
    void setLoading(boolean loading);

    void setStatusFilter(String filter);
}
