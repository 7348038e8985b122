package nz.co.evvano.kiosk.fragments;

import m0.a_2;
import androidx.navigation.NavDirections;

import nz.co.evvano.kiosk.R;

/**
 * Holds one action, action_profile_page, which carries no arguments.
 */
public class ProfileFormFragmentDirections {
  private ProfileFormFragmentDirections() {
  }

  public static NavDirections actionProfilePage() {
    return new a_2(R.id.action_profile_page);
  }
}
