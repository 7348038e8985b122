/*
 * Sets LeaveTypeFragment's presenter field to a LeavePresenter3 taken from the Provider, once per
 * injectMembers call. injectPresenter makes the same direct field write with a presenter the
 * caller already has, so that field must be visible within this package.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.LeavePresenter3;

import dagger.MembersInjector;

public final class LeaveTypeFragment_MembersInjector implements MembersInjector<LeaveTypeFragment> {
  private final Provider<LeavePresenter3> presenterProvider;

  public LeaveTypeFragment_MembersInjector(Provider<LeavePresenter3> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveTypeFragment> create(
      Provider<LeavePresenter3> presenterProvider) {
    return new LeaveTypeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveTypeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaveTypeFragment instance, LeavePresenter3 presenter) {
    instance.presenter = presenter;
  }
}
