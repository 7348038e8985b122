/*
 * Dagger MembersInjector for ProfileLoginFragment. Each injectMembers call takes a new get() from
 * the provider, casts it to FormView and assigns it to the fragment's presenter field.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.FormView;

import dagger.MembersInjector;

public final class ProfileLoginFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public ProfileLoginFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider) {
    return new ProfileLoginFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProfileLoginFragment instance, FormView presenter) {
    // Assigns the field directly, so the field must be reachable from this package.
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so it must be a ProfileLoginFragment.
    injectMembers((ProfileLoginFragment) instance);
  }

  public void injectMembers(ProfileLoginFragment instance) {
    injectPresenter(instance, (FormView) presenterProvider.get());
  }
}
