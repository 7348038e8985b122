package nz.co.evvano.kiosk.fragments;

import m0.a_2;
import m0.q_2;

import nz.co.evvano.kiosk.R;

/**
 * Holds two actions without arguments: profile edit and profile login.
 */
public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static q_2 actionProfileEdit() {
    return new a_2(R.id.action_profile_edit);
  }

  public static q_2 actionProfileLogin() {
    return new a_2(R.id.action_profile_login);
  }
}
