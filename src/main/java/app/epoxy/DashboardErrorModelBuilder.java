package app.epoxy;

import android.view.View;

/**
 * DashboardErrorModel shows the given title and message strings and passes a click listener to the
 * reload button
 */
public interface DashboardErrorModelBuilder {
    DashboardErrorModelBuilder setTitle(String title);

    DashboardErrorModelBuilder setMessage(String message);

    /**
     * One listener serves the whole item and the reload button; null clears both on bind.
     */
    DashboardErrorModelBuilder setClickListener(View.OnClickListener clickListener);

    DashboardErrorModelBuilder setId(long id);
}
