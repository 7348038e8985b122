/*
 * Date navigation contract: jump to today or a given date, and report errors together with a row
 * callback.
 */
package app.leave;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DateNavigationView {

        void goToToday();

        void goToDate(Date date);

        void showError(Error error, Function1<List<RowDescriptor>, Unit> callback);

}
