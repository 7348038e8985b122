/*
 * Sets both presenter fields of a LaProjectedLeaveFragment from two Providers. injectMembers first
 * sets the submenu presenter through LaSubmenuFragment_MembersInjector and then the fragment's own
 * presenter through injectPresenter. Each call takes one fresh value from each provider.
 */
package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.ProjectedLeaveView;
import app.approver.TabContract;

import javax.inject.Provider;

public final class LaProjectedLeaveFragment_MembersInjector implements MembersInjector<LaProjectedLeaveFragment> {
  private final Provider submenuPresenterProvider;

  private final Provider presenterProvider;

  public LaProjectedLeaveFragment_MembersInjector(
      Provider submenuPresenterProvider,
      Provider presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaProjectedLeaveFragment> create(
      Provider submenuPresenterProvider,
      Provider presenterProvider) {
    return new LaProjectedLeaveFragment_MembersInjector(submenuPresenterProvider, presenterProvider);}

  @Override
  public void injectMembers(LaProjectedLeaveFragment instance) {
    // The submenu field is set by the other injector's static method. The cast to TabContract
    // throws if the provider yields another type.
    LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, (TabContract) submenuPresenterProvider.get());
    injectPresenter(instance, (ProjectedLeaveView) presenterProvider.get());}

  public static void injectPresenter(LaProjectedLeaveFragment instance, ProjectedLeaveView presenter) {
    // Writes the field directly.
    instance.presenter = presenter;}
}
