/*
 * Fluent setters for one day tile of the timelogs calendar. date is marked non-null because bind
 * reads its weekday and day of month, and onClick takes a callback with no arguments.
 */
package app.epoxy;

import org.threeten.bp.LocalDate;
import kotlin.jvm.functions.Function0;
import androidx.annotation.NonNull;

public interface TimelogsDayModelBuilder {
    TimelogsDayModelBuilder id(long id);

    TimelogsDayModelBuilder pending(boolean pending);
    TimelogsDayModelBuilder awayCount(int awayCount);
    TimelogsDayModelBuilder date(@NonNull LocalDate date);
    TimelogsDayModelBuilder empty(boolean empty);
    TimelogsDayModelBuilder onClick(Function0 onClick);
    TimelogsDayModelBuilder selected(boolean selected);
}
