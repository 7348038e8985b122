package app.epoxy;

import androidx.annotation.NonNull;

/**
 * Chained setters for a day cell. date must not be null, because bind reads its weekday and day.
 */
public interface TimelogsDayModelBuilder {
    TimelogsDayModelBuilder id(long id);

    TimelogsDayModelBuilder pending(boolean pending);
    TimelogsDayModelBuilder awayCount(int awayCount);
    TimelogsDayModelBuilder date(@NonNull i8.g_2 date);
    TimelogsDayModelBuilder empty(boolean empty);
    TimelogsDayModelBuilder onClick(h6.a_2 onClick);
    TimelogsDayModelBuilder selected(boolean selected);
}
