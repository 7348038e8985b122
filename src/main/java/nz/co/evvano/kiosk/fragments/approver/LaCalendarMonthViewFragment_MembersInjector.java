/*
 * Fills two fields of a LaCalendarMonthViewFragment, taking one value from each Provider per
 * injectMembers call. The submenu presenter is assigned through
 * LaSubmenuFragment_MembersInjector's static method, and the DailyLeaveView presenter is assigned
 * here.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.approver.DailyLeaveView;
import app.approver.TabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaCalendarMonthViewFragment_MembersInjector implements MembersInjector<LaCalendarMonthViewFragment> {
  private final Provider<TabContract> submenuPresenterProvider;

  private final Provider<DailyLeaveView> presenterProvider;

  public LaCalendarMonthViewFragment_MembersInjector(
      Provider<TabContract> submenuPresenterProvider,
      Provider<DailyLeaveView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaCalendarMonthViewFragment> create(
      Provider<TabContract> submenuPresenterProvider,
      Provider<DailyLeaveView> presenterProvider) {
    return new LaCalendarMonthViewFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LaCalendarMonthViewFragment instance) {
    // The submenu presenter is assigned before the month-view presenter, so the Provider get calls
    // run in that order.
    LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets the presenter be assigned directly on a fragment without an injector
   * instance.
   */
  public static void injectPresenter(LaCalendarMonthViewFragment instance,
      DailyLeaveView presenter) {
    instance.presenter = presenter;
  }
}
