/*
 * Supplies the detail fragment's presenter from a Provider of LeaveContainerView. Each
 * injectMembers call takes a value from the provider and passes it to the static injectPresenter,
 * which assigns it to the fragment's presenter field. Callers can also use injectPresenter
 * directly with a value they already hold.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.LeaveContainerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelogsDetailFragment_MembersInjector implements MembersInjector<TimelogsDetailFragment> {
  private final Provider<LeaveContainerView> presenterProvider;

  public TimelogsDetailFragment_MembersInjector(
      Provider<LeaveContainerView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimelogsDetailFragment> create(
      Provider<LeaveContainerView> presenterProvider) {
    return new TimelogsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimelogsDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimelogsDetailFragment instance,
      LeaveContainerView presenter) {
    instance.presenter = presenter;
  }
}
