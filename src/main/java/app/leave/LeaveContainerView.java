/*
 * Declares nothing itself; it only fixes BaseView's type argument to TimelogsDetailView.
 */
package app.leave;

import app.base.BaseView;

public interface LeaveContainerView extends BaseView<TimelogsDetailView> {
}
