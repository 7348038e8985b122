/*
 * Declares a view that loads leave data for given day and week numbers, either directly or with a
 * callback, plus a helper that applies the isUpdating default.
 */
package app.approver;

import app.base.BaseView;

public interface DailyLeaveView extends BaseView {
	void loadDataForDate(int yearDayNumber, int yearWeeksNumber, boolean isUpdating);

	abstract class LoadDataDefaults {
		public static void loadDataForDateDefaults(DailyLeaveView view, int yearDayNumber, int yearWeeksNumber,
		                                           boolean isUpdating, int mask, Object superCall) {
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not " +
						"supported in this target, function: loadDataForDate");
			} else {
				// Bit 4 of the mask marks isUpdating as omitted, so it becomes false; for example,
				// mask 4 turns a true argument into false.
				view.loadDataForDate(yearDayNumber, yearWeeksNumber, (mask & 4) != 0 ? false : isUpdating);
			}
		}
	}
	void loadDataForDateAsync(int yearDayNumber, int yearWeeksNumber,
	                          boolean isUpdating, h6.l_2 callback);
}
