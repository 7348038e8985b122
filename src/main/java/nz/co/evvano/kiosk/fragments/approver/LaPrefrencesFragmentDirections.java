/*
 * Static factory for one navigation action with no arguments, keyed by action_preference_edit; the
 * private constructor keeps the class from being instantiated.
 */
package nz.co.evvano.kiosk.fragments.approver;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class LaPrefrencesFragmentDirections {
  private LaPrefrencesFragmentDirections() {
  }

  public static NavDirections actionPreferenceEdit() {
    return new ActionOnlyNavDirections(R.id.action_preference_edit);
  }
}
