/*
 * Fills LeaveSubmenuFragment's submenuPresenter from a Provider: injectMembers asks the provider
 * for an instance on each call and writes it straight into the public field through
 * injectSubmenuPresenter, which can also be called on its own with a presenter the caller already
 * holds.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.LeavePresenter2;

import dagger.MembersInjector;

public final class LeaveSubmenuFragment_MembersInjector implements MembersInjector<LeaveSubmenuFragment> {
  private final Provider<LeavePresenter2> submenuPresenterProvider;

  public LeaveSubmenuFragment_MembersInjector(Provider<LeavePresenter2> submenuPresenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
  }

  public static MembersInjector<LeaveSubmenuFragment> create(
      Provider<LeavePresenter2> submenuPresenterProvider) {
    return new LeaveSubmenuFragment_MembersInjector(submenuPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveSubmenuFragment instance) {
    injectSubmenuPresenter(instance, submenuPresenterProvider.get());
  }

  public static void injectSubmenuPresenter(LeaveSubmenuFragment instance,
      LeavePresenter2 submenuPresenter) {
    instance.submenuPresenter = submenuPresenter;
  }
}
