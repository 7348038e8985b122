/*
 * Injects a LeaveFragment with two presenters. The submenu presenter is set first, through the
 * static helper of LeaveSubmenuFragment_MembersInjector, then the fragment's own LeaveRequestView2
 * presenter. Both providers are asked for a value on every injectMembers call.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.LeavePresenter2;
import app.leave.LeaveRequestView2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenters. The submenu presenter belongs to LeaveSubmenuFragment and is
 * set through that class's injector.
 */
public final class LeaveFragment_MembersInjector implements MembersInjector<LeaveFragment> {
  private final Provider<LeaveRequestView2> presenterProvider;

  private final Provider<LeavePresenter2> submenuPresenterProvider;

  /**
   * Provider order here is submenu first, then the fragment's own presenter, unlike the fields.
   * create passes them in the same order.
   */
  public LeaveFragment_MembersInjector(Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<LeaveRequestView2> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveFragment> create(
      Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<LeaveRequestView2> presenterProvider) {
    return new LeaveFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeaveFragment instance) {
    LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaveFragment instance, LeaveRequestView2 presenter) {
    // This is a direct field write, so the field must not be private.
    instance.presenter = presenter;
  }
}
