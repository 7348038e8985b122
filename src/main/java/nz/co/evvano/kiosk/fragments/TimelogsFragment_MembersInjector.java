/*
 * Fills a TimelogsFragment's presenter field with a TimelogEntryView, calling the Provider's get
 * method each time injectMembers runs.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.TimelogEntryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelogsFragment_MembersInjector implements MembersInjector<TimelogsFragment> {
  private final Provider<TimelogEntryView> presenterProvider;

  public TimelogsFragment_MembersInjector(Provider<TimelogEntryView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimelogsFragment> create(
      Provider<TimelogEntryView> presenterProvider) {
    return new TimelogsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimelogsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets the assignment be made directly on a fragment without an injector
   * instance.
   */
  public static void injectPresenter(TimelogsFragment instance, TimelogEntryView presenter) {
    instance.presenter = presenter;
  }
}
