/*
 * Puts the form fragment's presenter into place when dependency injection runs. injectMembers
 * takes the provider's value, casts it to LeaveRequestFormView and passes it to injectPresenter,
 * which sets the fragment's field.
 */
package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.LeaveRequestFormView;

import javax.inject.Provider;

/**
 * Injects LaLeaveRequestsFormFragment. The value from presenterProvider is cast to LeaveRequestFormView.
 */
public final class LaLeaveRequestsFormFragment_MembersInjector implements MembersInjector<LaLeaveRequestsFormFragment> {
  /**
   * Raw Provider, so its value arrives as Object and has to be cast.
   */
  private final Provider presenterProvider;

  public LaLeaveRequestsFormFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaLeaveRequestsFormFragment> create(Provider presenterProvider) {
    return new LaLeaveRequestsFormFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LaLeaveRequestsFormFragment instance) {
    // Calls get() on each injection; a value of any other type throws ClassCastException.
    injectPresenter(instance, (LeaveRequestFormView) presenterProvider.get());
  }

  public static void injectPresenter(LaLeaveRequestsFormFragment instance, LeaveRequestFormView presenter) {
    // Assigns the field directly, so it must be visible to this class within the package.
    instance.presenter = presenter;
  }
}
