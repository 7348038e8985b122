/*
 * Fluent setters for the dashboard timelogs model, named for the builder side. The model maps
 * startDate and endDate to the send and result dates and viewState to the drafts status, and each
 * call returns the builder for chaining.
 */
package app.epoxy;

import android.view.View;

import java.util.Date;

public interface DashboardTimelogsModelBuilder {

    DashboardTimelogsModelBuilder endDate(Date endDate);

    DashboardTimelogsModelBuilder startDate(Date startDate);

    DashboardTimelogsModelBuilder viewState(DashboardTimelogsModel.DraftsStatus viewState);

    DashboardTimelogsModelBuilder id(long id);

    DashboardTimelogsModelBuilder clickListener(View.OnClickListener clickListener);

    DashboardTimelogsModelBuilder submitListener(View.OnClickListener submitListener);

    DashboardTimelogsModelBuilder draftCount(int draftCount);
}
