/*
 * Fluent setter contract that DashboardMyLeaveModel implements; each setter returns the builder
 * for chaining.
 */
package app.epoxy;

import android.view.View;

import java.util.List;

public interface DashboardMyLeaveModelBuilder {

    DashboardMyLeaveModelBuilder setId(long j);


    public DashboardMyLeaveModelBuilder setClickListener(View.OnClickListener clickListener);


    public DashboardMyLeaveModelBuilder setLeaveEntries(List list);

}
