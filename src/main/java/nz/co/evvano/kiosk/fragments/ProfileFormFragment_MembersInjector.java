package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.LeaveRequestView;

import dagger.MembersInjector;

/**
 * Fills the presenter field, typed LeaveRequestView. Each call takes a new get() from the
 * provider, and the value is cast to that type.
 */
public final class ProfileFormFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public ProfileFormFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider) {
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
