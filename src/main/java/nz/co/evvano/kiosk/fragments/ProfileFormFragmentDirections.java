package nz.co.evvano.kiosk.fragments;

import m0.a_2;
import m0.q_2;

import nz.co.evvano.kiosk.R;

/**
 * Holds one action, action_profile_page, which carries no arguments.
 */
public class ProfileFormFragmentDirections {
  private ProfileFormFragmentDirections() {
  }

  public static q_2 actionProfilePage() {
    return new a_2(R.id.action_profile_page);
  }
}
