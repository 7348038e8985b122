/*
 * Fluent setters for one date cell of the timelogs strip. Each returns the builder so calls chain,
 * and indicatorState takes the base model's enum.
 */
package app.epoxy;

import android.view.View;

public interface TimelogsDateModelBuilder {
    TimelogsDateModelBuilder id(long id);

    TimelogsDateModelBuilder indicatorState(TimelogsDateBaseModel.IndicatorState indicatorState);

    TimelogsDateModelBuilder dayOfWeek(String value);

    TimelogsDateModelBuilder hours(String value);

    TimelogsDateModelBuilder clickListener(View.OnClickListener clickListener);

    TimelogsDateModelBuilder date(String value);

    TimelogsDateModelBuilder selected(boolean selected);
}
