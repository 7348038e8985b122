/*
 * Supplies SummaryListFragment's presenter from a Dagger Provider of TaxSummaryView. Each
 * injectMembers call asks the provider for one value and passes it to the static injectPresenter,
 * which assigns the package-visible field.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.TaxSummaryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryListFragment_MembersInjector implements MembersInjector<SummaryListFragment> {
  private final Provider<TaxSummaryView> presenterProvider;

  public SummaryListFragment_MembersInjector(
      Provider<TaxSummaryView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryListFragment> create(
      Provider<TaxSummaryView> presenterProvider) {
    return new SummaryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryListFragment instance) {
    // Whether get() returns a new or a shared TaxSummaryView depends on the provider's binding,
    // not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryListFragment instance,
      TaxSummaryView presenter) {
    instance.presenter = presenter;
  }
}
