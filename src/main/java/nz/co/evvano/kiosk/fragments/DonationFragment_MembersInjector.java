/*
 * Gives a DonationFragment its presenter. injectMembers takes one value from the provider per call
 * and writes it through the static injectPresenter, which can also be called alone to set a
 * presenter directly.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.DonationView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the donation list fragment's presenter from the provider on each injectMembers call.
 */
public final class DonationFragment_MembersInjector implements MembersInjector<DonationFragment> {
  private final Provider<DonationView> presenterProvider;

  public DonationFragment_MembersInjector(Provider<DonationView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DonationFragment> create(
      Provider<DonationView> presenterProvider) {
    return new DonationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DonationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DonationFragment instance, DonationView presenter) {
    // This is a direct field write, so the presenter field must stay reachable from this package.
    instance.presenter = presenter;
  }
}
