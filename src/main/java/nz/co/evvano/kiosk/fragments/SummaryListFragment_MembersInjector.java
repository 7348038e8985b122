package nz.co.evvano.kiosk.fragments;

import presenters.TaxSummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the list fragment's presenter from the provider on each injectMembers call.
 */
public final class SummaryListFragment_MembersInjector implements MembersInjector<SummaryListFragment> {
  private final Provider<TaxSummaryPresenter> presenterProvider;

  public SummaryListFragment_MembersInjector(
      Provider<TaxSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryListFragment> create(
      Provider<TaxSummaryPresenter> presenterProvider) {
    return new SummaryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryListFragment instance,
      TaxSummaryPresenter presenter) {
    // Direct field write, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
