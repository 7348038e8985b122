package nz.co.evvano.kiosk.fragments;

import app.leave.LeavePresenter3;

import r5.a_2;

/**
 * Copies a LeavePresenter3 from the provider into LeaveTypeFragment.presenter, which therefore
 * must stay non-private.
 */
public final class LeaveTypeFragment_MembersInjector implements a_2<LeaveTypeFragment> {
  private final v5.a_2<LeavePresenter3> presenterProvider;

  public LeaveTypeFragment_MembersInjector(v5.a_2<LeavePresenter3> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<LeaveTypeFragment> create(
      v5.a_2<LeavePresenter3> presenterProvider) {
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
