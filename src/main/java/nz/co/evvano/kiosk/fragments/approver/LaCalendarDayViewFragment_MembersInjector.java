/*
 * Fills two fields of a LaCalendarDayViewFragment, taking one value from each Provider per
 * injectMembers call. The submenu presenter is set through LaSubmenuFragment_MembersInjector's
 * static method, and the DailyLeaveView presenter is set here.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.approver.DailyLeaveView;
import app.approver.TabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaCalendarDayViewFragment_MembersInjector implements MembersInjector<LaCalendarDayViewFragment> {
  private final Provider<TabContract> submenuPresenterProvider;

  private final Provider<DailyLeaveView> presenterProvider;

  public LaCalendarDayViewFragment_MembersInjector(
      Provider<TabContract> submenuPresenterProvider,
      Provider<DailyLeaveView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaCalendarDayViewFragment> create(
      Provider<TabContract> submenuPresenterProvider,
      Provider<DailyLeaveView> presenterProvider) {
    return new LaCalendarDayViewFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LaCalendarDayViewFragment instance) {
    // The submenu presenter is assigned first, then the day-view presenter, so the two Provider
    // get calls run in that order.
    LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets the presenter be set directly on a fragment, with no injector
   * instance.
   */
  public static void injectPresenter(LaCalendarDayViewFragment instance,
      DailyLeaveView presenter) {
    instance.presenter = presenter;
  }
}
