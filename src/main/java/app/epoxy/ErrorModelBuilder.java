/*
 * Fluent setter contract that ApproverDashboardErrorModel implements; each setter returns the
 * builder for chaining.
 */
package app.epoxy;

import android.view.View;

public interface ErrorModelBuilder {

    public ErrorModelBuilder setClickListener(View.OnClickListener onClickListener);


    public ErrorModelBuilder setId(long j);


    public ErrorModelBuilder setMessage(String str);


    public ErrorModelBuilder setTitle(String str);

}
