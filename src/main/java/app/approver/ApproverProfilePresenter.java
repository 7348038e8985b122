/*
 * Presenter contract adding a single approver-loading call to view attachment.
 */
package app.approver;

import app.base.BaseView;

public interface ApproverProfilePresenter extends BaseView {
    void loadApprover();
}
