package nz.co.evvano.kiosk.fragments;

import presenters.SelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from the provider on each injectMembers call.
 */
public final class SummaryDetailFragment_MembersInjector implements MembersInjector<SummaryDetailFragment> {
  private final Provider<SelectionPresenter> presenterProvider;

  public SummaryDetailFragment_MembersInjector(
      Provider<SelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryDetailFragment> create(
      Provider<SelectionPresenter> presenterProvider) {
    return new SummaryDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryDetailFragment instance,
      SelectionPresenter presenter) {
    // Direct field write, so presenter must stay visible within this package.
    instance.presenter = presenter;
  }
}
