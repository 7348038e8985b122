package nz.co.evvano.kiosk.fragments;

import app.leave.TimelogSettingsView;

import r5.a_2;

/**
 * Fills the presenter field, typed TimelogSettingsView. Each call takes a new get() from the
 * provider, and the value is cast to that type.
 */
public final class ProfileFragment_MembersInjector implements a_2 {
  private final v5.a_2 presenterProvider;

  public ProfileFragment_MembersInjector(v5.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(
      v5.a_2 presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProfileFragment instance, TimelogSettingsView presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileFragment) instance);
  }

  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, (TimelogSettingsView) presenterProvider.get());
  }
}
