/*
 * Declares the chained setters for the away-today card; each returns the builder so calls can be
 * strung together.
 */
package app.epoxy;

import android.view.View;

public interface AwayTodayCardModelBuilder {
    AwayTodayCardModelBuilder setPendingRequests(boolean showPending);

    AwayTodayCardModelBuilder setId(long id);

    AwayTodayCardModelBuilder setClickListener(View.OnClickListener clickListener);

    AwayTodayCardModelBuilder setAwayCount(int awayCount);
}
