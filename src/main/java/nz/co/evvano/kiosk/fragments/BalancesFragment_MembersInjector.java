/*
 * Injects a BalancesFragment in two steps. First the submenu presenter is set through the static
 * helper of LeaveSubmenuFragment_MembersInjector, then the fragment's own presenter. Each
 * injectMembers call asks both providers for a new value. Whether the fragment gets a shared or a
 * fresh presenter therefore depends on how the providers are bound.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.LeavePresenter2;
import app.leave.LoadBalanceDetailsView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenters. The submenu presenter belongs to LeaveSubmenuFragment and is
 * set through that class's injector.
 */
public final class BalancesFragment_MembersInjector implements MembersInjector<BalancesFragment> {
  private final Provider<LoadBalanceDetailsView> presenterProvider;

  private final Provider<LeavePresenter2> submenuPresenterProvider;

  /**
   * The constructor and create take the submenu provider first, the reverse of the field order.
   * Callers must pass the providers in that order.
   */
  public BalancesFragment_MembersInjector(Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<LoadBalanceDetailsView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalancesFragment> create(
      Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<LoadBalanceDetailsView> presenterProvider) {
    return new BalancesFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BalancesFragment instance) {
    // The submenu presenter is always set before the fragment's own one, and both are set again on
    // every call.
    LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BalancesFragment instance, LoadBalanceDetailsView presenter) {
    instance.presenter = presenter;
  }
}
