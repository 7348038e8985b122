/*
 * Supplies the form fragment's presenter from a Provider of TimelogEntryView2. injectMembers takes
 * a value from the provider on each call and hands it to injectPresenter, which writes it straight
 * into the fragment's presenter field. That field must therefore be reachable from this package.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.TimelogEntryView2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelogsFormFragment_MembersInjector implements MembersInjector<TimelogsFormFragment> {
  private final Provider<TimelogEntryView2> presenterProvider;

  public TimelogsFormFragment_MembersInjector(
      Provider<TimelogEntryView2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimelogsFormFragment> create(
      Provider<TimelogEntryView2> presenterProvider) {
    return new TimelogsFormFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimelogsFormFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimelogsFormFragment instance,
      TimelogEntryView2 presenter) {
    instance.presenter = presenter;
  }
}
