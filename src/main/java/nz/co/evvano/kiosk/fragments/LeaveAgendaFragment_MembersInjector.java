/*
 * Injects a LeaveAgendaFragment with two presenters. The submenu one comes first, through the
 * static helper of LeaveSubmenuFragment_MembersInjector, then the fragment's own TimelogsDayView
 * presenter. One value is taken from each provider on every injectMembers call.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.LeavePresenter2;
import app.leave.TimelogsDayView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenters. The submenu presenter belongs to LeaveSubmenuFragment and is
 * set through that class's injector.
 */
public final class LeaveAgendaFragment_MembersInjector implements MembersInjector<LeaveAgendaFragment> {
  private final Provider<TimelogsDayView> presenterProvider;

  private final Provider<LeavePresenter2> submenuPresenterProvider;

  /**
   * Takes the submenu provider first and its own presenter's provider second, opposite to the
   * field order. create keeps the same order.
   */
  public LeaveAgendaFragment_MembersInjector(Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<TimelogsDayView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveAgendaFragment> create(
      Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<TimelogsDayView> presenterProvider) {
    return new LeaveAgendaFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeaveAgendaFragment instance) {
    LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaveAgendaFragment instance, TimelogsDayView presenter) {
    // This is a plain field write, so the field needs package access.
    instance.presenter = presenter;
  }
}
