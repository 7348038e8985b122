/*
 * Dagger MembersInjector for ProfileFragment. Each injectMembers call takes a new get() from the
 * provider, casts it to TimelogSettingsView and assigns it to the fragment's presenter field.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.TimelogSettingsView;

import dagger.MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public ProfileFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProfileFragment instance, TimelogSettingsView presenter) {
    // Assigns the field directly, so the field must be reachable from this package.
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so it must be a ProfileFragment.
    injectMembers((ProfileFragment) instance);
  }

  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, (TimelogSettingsView) presenterProvider.get());
  }
}
