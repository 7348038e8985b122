/*
 * Gives a DonationRequestFragment its DonationPresenter2. create wraps the provider, and each
 * injectMembers call takes a value from it and writes it with the static injectPresenter. That
 * method can also be called alone to set a presenter by hand.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.DonationPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the donation request fragment's presenter from the provider on each injectMembers call.
 */
public final class DonationRequestFragment_MembersInjector implements MembersInjector<DonationRequestFragment> {
  private final Provider<DonationPresenter2> presenterProvider;

  public DonationRequestFragment_MembersInjector(Provider<DonationPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DonationRequestFragment> create(
      Provider<DonationPresenter2> presenterProvider) {
    return new DonationRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DonationRequestFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DonationRequestFragment instance,
      DonationPresenter2 presenter) {
    // This is a plain field assignment, so the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
