/*
 * Provides a single navigation direction, for the profile page action, with no arguments.
 */
package nz.co.evvano.kiosk.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class ProfileFormFragmentDirections {
  private ProfileFormFragmentDirections() {
  }

  public static NavDirections actionProfilePage() {
    return new ActionOnlyNavDirections(R.id.action_profile_page);
  }
}
