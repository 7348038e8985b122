/*
 * Holds one static factory that returns an argument-free navigation request from the month
 * calendar view to the day calendar view, identified only by its action id.
 */
package nz.co.evvano.kiosk.fragments.approver;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

@SuppressWarnings("unchecked")
public class LaCalendarMonthViewFragmentDirections {
  private LaCalendarMonthViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLaCalendarMonthViewFragmentToLaCalendarDayViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_laCalendarMonthViewFragment_to_laCalendarDayViewFragment);
  }
}
