package nz.co.evvano.kiosk.fragments;

import app.leave.FormView;

import r5.a_2;

/**
 * Fills the presenter field, typed FormView. Each call takes a new get() from the provider, and
 * the value is cast to that type.
 */
public final class ProfileLoginFragment_MembersInjector implements a_2 {
  private final v5.a_2 presenterProvider;

  public ProfileLoginFragment_MembersInjector(v5.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(
      v5.a_2 presenterProvider) {
    return new ProfileLoginFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProfileLoginFragment instance, FormView presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileLoginFragment) instance);
  }

  public void injectMembers(ProfileLoginFragment instance) {
    injectPresenter(instance, (FormView) presenterProvider.get());
  }
}
