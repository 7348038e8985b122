/*
 * Fills the two injected fields of ProjectedLeaveFragment from Dagger providers. The submenu
 * presenter is written through LeaveSubmenuFragment_MembersInjector, then the fragment's own
 * presenter. Each injectMembers call asks each provider for one value.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.LeavePresenter2;
import app.leave.ProjectedLeaveView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectedLeaveFragment_MembersInjector implements MembersInjector<ProjectedLeaveFragment> {
  private final Provider<ProjectedLeaveView> presenterProvider;

  private final Provider<LeavePresenter2> submenuPresenterProvider;

  /**
   * Parameter order is submenu provider then presenter provider, matching create, although the
   * fields are declared the other way round.
   */
  public ProjectedLeaveFragment_MembersInjector(Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<ProjectedLeaveView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProjectedLeaveFragment> create(
      Provider<LeavePresenter2> submenuPresenterProvider,
      Provider<ProjectedLeaveView> presenterProvider) {
    return new ProjectedLeaveFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProjectedLeaveFragment instance) {
    // The submenu presenter is assigned before presenter, so both are set by the time
    // injectMembers returns.
    LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProjectedLeaveFragment instance,
      ProjectedLeaveView presenter) {
    instance.presenter = presenter;
  }
}
