/*
 * Provides the single argument-free navigation from the date picker to the leave request screen,
 * as an ActionOnlyNavDirections holding that action id.
 */
package nz.co.evvano.kiosk.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class DatePickerFragmentDirections {
  private DatePickerFragmentDirections() {
  }

  public static NavDirections actionDatePickerFragmentToLeaveRequestFragment() {
    return new ActionOnlyNavDirections(R.id.action_datePickerFragment_to_leaveRequestFragment);
  }
}
