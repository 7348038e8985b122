/*
 * Declares chained setters for a title, subtitle, description, text, visibility, numeric
 * dimensions and two Kotlin function callbacks, each returning the builder. setResultCallback
 * takes a one-argument function and setClickAction takes a no-argument one.
 */
package app.epoxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
public interface DashboardPeopleAwayModelBuilder {
    DashboardPeopleAwayModelBuilder setResultCallback(Function1 resultCallback);

    DashboardPeopleAwayModelBuilder setTitle(String title);

    DashboardPeopleAwayModelBuilder setSubtitle(String subtitle);

    DashboardPeopleAwayModelBuilder setVisible(boolean visible);

    DashboardPeopleAwayModelBuilder setDimensions(Number... numbers);

    DashboardPeopleAwayModelBuilder setClickAction(Function0 clickAction);

    DashboardPeopleAwayModelBuilder setText(CharSequence charSequence);

    DashboardPeopleAwayModelBuilder setDescription(String description);
}
