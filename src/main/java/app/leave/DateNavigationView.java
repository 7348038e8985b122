package app.leave;

import java.util.Date;

import kotlin.jvm.functions.Function1;

/**
 * View that can jump to a date and show an error with a callback.
 */
public interface DateNavigationView {

        void goToToday();

        void goToDate(Date date);

        void showError(Error error, Function1 callback);

}
