package nz.co.evvano.kiosk.fragments;

import app.leave.LeaveRequestView;

import r5.a_2;

/**
 * Fills the presenter field, typed LeaveRequestView. Each call takes a new get() from the
 * provider, and the value is cast to that type.
 */
public final class ProfileFormFragment_MembersInjector implements a_2 {
  private final v5.a_2 presenterProvider;

  public ProfileFormFragment_MembersInjector(v5.a_2 presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2 create(
      v5.a_2 presenterProvider) {
    return new ProfileFormFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProfileFormFragment instance, LeaveRequestView presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileFormFragment) instance);
  }

  public void injectMembers(ProfileFormFragment instance) {
    injectPresenter(instance, (LeaveRequestView) presenterProvider.get());
  }
}
