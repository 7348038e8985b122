package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.ProfileEditContract;

import dagger.MembersInjector;

/**
 * Fills the presenter field, typed ProfileEditContract. Each call takes a new get() from the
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

  public static void injectPresenter(ProfileFormFragment instance, ProfileEditContract presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileFormFragment) instance);
  }

  public void injectMembers(ProfileFormFragment instance) {
    injectPresenter(instance, (ProfileEditContract) presenterProvider.get());
  }
}
