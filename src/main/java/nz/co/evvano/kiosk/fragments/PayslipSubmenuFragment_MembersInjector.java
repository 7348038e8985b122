/*
 * Dagger MembersInjector for PayslipSubmenuFragment. Each injectMembers call takes a fresh get()
 * from the provider, casts it to SummaryPresenter and writes it into the fragment's presenter
 * field.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.SummaryPresenter;

import dagger.MembersInjector;

public final class PayslipSubmenuFragment_MembersInjector implements MembersInjector {
  private final Provider presenterProvider;

  public PayslipSubmenuFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector create(
      Provider presenterProvider) {
    return new PayslipSubmenuFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PayslipSubmenuFragment instance,
      SummaryPresenter presenter) {
    // Writes the public field directly, without the null check that setPresenter makes.
    instance.presenter = presenter;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so it must be a PayslipSubmenuFragment.
    injectMembers((PayslipSubmenuFragment) instance);
  }

  public void injectMembers(PayslipSubmenuFragment instance) {
    injectPresenter(instance, (SummaryPresenter) presenterProvider.get());
  }
}
