package nz.co.evvano.kiosk.fragments.approver;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

/**
 * This single action carries no arguments, only the action id.
 */
@SuppressWarnings("unchecked")
public class LaCalendarMonthViewFragmentDirections {
  private LaCalendarMonthViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLaCalendarMonthViewFragmentToLaCalendarDayViewFragment() {
    return new ActionOnlyDirections(R.id.action_laCalendarMonthViewFragment_to_laCalendarDayViewFragment);
  }
}
