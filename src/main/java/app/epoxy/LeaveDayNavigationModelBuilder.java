/*
 * Builder for LeaveDayNavigationModel. Each method takes one attribute (the three button
 * listeners, the listed items, the shown date, or a long id via setId) and returns the builder so
 * calls can be chained.
 */
package app.epoxy;

import org.threeten.bp.LocalDate;
import android.view.View;

import java.util.List;

public interface LeaveDayNavigationModelBuilder {
    LeaveDayNavigationModelBuilder nextClickListener(View.OnClickListener nextClickListener);

    LeaveDayNavigationModelBuilder setId(long id);

    LeaveDayNavigationModelBuilder goToClickListener(View.OnClickListener goToClickListener);

    LeaveDayNavigationModelBuilder items(List<String> items);

    LeaveDayNavigationModelBuilder previousClickListener(View.OnClickListener previousClickListener);

    LeaveDayNavigationModelBuilder date(LocalDate date);
}
