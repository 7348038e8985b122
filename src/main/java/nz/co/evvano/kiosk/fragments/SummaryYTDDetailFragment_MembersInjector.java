/*
 * Supplies the fragment's presenter from a Provider of ThemedView. injectMembers asks the provider
 * for a value on each call and passes it to injectPresenter, which assigns it straight to the
 * fragment's presenter field. That field must therefore stay visible within this package.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.ThemedView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryYTDDetailFragment_MembersInjector implements MembersInjector<SummaryYTDDetailFragment> {
  private final Provider<ThemedView> presenterProvider;

  public SummaryYTDDetailFragment_MembersInjector(Provider<ThemedView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryYTDDetailFragment> create(
      Provider<ThemedView> presenterProvider) {
    return new SummaryYTDDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryYTDDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryYTDDetailFragment instance,
      ThemedView presenter) {
    instance.presenter = presenter;
  }
}
