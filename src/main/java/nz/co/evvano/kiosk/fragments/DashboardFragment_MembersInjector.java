package nz.co.evvano.kiosk.fragments;

import dagger.MembersInjector;

import app.leave.PresenterContract;

import v5.a_2;

/**
 * Assigns the presenter straight into the fragment's field, so that field must stay non-private.
 */
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final a_2<PresenterContract> presenterProvider;

  public DashboardFragment_MembersInjector(a_2<PresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      a_2<PresenterContract> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The provider is asked for a presenter on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardFragment instance, PresenterContract presenter) {
    instance.presenter = presenter;
  }
}
