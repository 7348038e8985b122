/*
 * Supplies SummaryDetailFragment's presenter field from a Dagger Provider of SelectionView,
 * calling get() once per injectMembers call. The static injectPresenter writes the package-visible
 * field directly and needs no injector instance.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.SelectionView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryDetailFragment_MembersInjector implements MembersInjector<SummaryDetailFragment> {
  private final Provider<SelectionView> presenterProvider;

  public SummaryDetailFragment_MembersInjector(
      Provider<SelectionView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryDetailFragment> create(
      Provider<SelectionView> presenterProvider) {
    return new SummaryDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryDetailFragment instance,
      SelectionView presenter) {
    instance.presenter = presenter;
  }
}
