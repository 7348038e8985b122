/*
 * Fills DashboardFragment's presenter field. injectMembers takes a PresenterContract from the
 * provider each time it runs and assigns it directly to the fragment. The static injectPresenter
 * performs only the assignment, so it can also be used with a presenter obtained some other way.
 */
package nz.co.evvano.kiosk.fragments;

import dagger.MembersInjector;

import app.leave.PresenterContract;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<PresenterContract> presenterProvider;

  public DashboardFragment_MembersInjector(Provider<PresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<PresenterContract> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardFragment instance, PresenterContract presenter) {
    instance.presenter = presenter;
  }
}
