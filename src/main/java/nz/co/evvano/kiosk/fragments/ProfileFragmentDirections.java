/*
 * Provides two navigation directions without arguments: one for editing the profile and one for
 * the profile login action.
 */
package nz.co.evvano.kiosk.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionProfileEdit() {
    return new ActionOnlyNavDirections(R.id.action_profile_edit);
  }

  public static NavDirections actionProfileLogin() {
    return new ActionOnlyNavDirections(R.id.action_profile_login);
  }
}
