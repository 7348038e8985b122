/*
 * Sets a LeaveRequestFragment's presenter, typed as TimelogFormView, from the provider once per
 * injectMembers call. The write itself happens in the static injectPresenter, which can be used
 * alone.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.TimelogFormView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter straight into the fragment's field, so that field must stay non-private.
 */
public final class LeaveRequestFragment_MembersInjector implements MembersInjector<LeaveRequestFragment> {
  private final Provider<TimelogFormView> presenterProvider;

  public LeaveRequestFragment_MembersInjector(Provider<TimelogFormView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveRequestFragment> create(Provider<TimelogFormView> presenterProvider) {
    return new LeaveRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveRequestFragment instance) {
    // Each call does a new get, so injecting twice may give a different presenter, depending on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaveRequestFragment instance, TimelogFormView presenter) {
    instance.presenter = presenter;
  }
}
