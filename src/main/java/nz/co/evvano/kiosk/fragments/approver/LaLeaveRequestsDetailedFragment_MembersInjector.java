/*
 * Puts the fragment's presenter into place when dependency injection runs. injectMembers takes a
 * value from the provider, casts it to LeaveRequestView and hands it to injectPresenter, which
 * assigns the field directly.
 */
package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.LeaveRequestView;

import javax.inject.Provider;

/**
 * Injects LaLeaveRequestsDetailedFragment. The value from presenterProvider is cast to LeaveRequestView.
 */
public final class LaLeaveRequestsDetailedFragment_MembersInjector implements MembersInjector<LaLeaveRequestsDetailedFragment> {
  /**
   * Raw Provider, so the value comes back as Object and injectMembers has to cast it.
   */
  private final Provider presenterProvider;

  public LaLeaveRequestsDetailedFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaLeaveRequestsDetailedFragment> create(Provider presenterProvider) {
    return new LaLeaveRequestsDetailedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LaLeaveRequestsDetailedFragment instance) {
    // get() is called on every injection, and a value that is not a LeaveRequestView throws
    // ClassCastException here.
    injectPresenter(instance, (LeaveRequestView) presenterProvider.get());
  }

  public static void injectPresenter(LaLeaveRequestsDetailedFragment instance, LeaveRequestView presenter) {
    // A direct write from another class, so presenter must be visible within the package.
    instance.presenter = presenter;
  }
}
