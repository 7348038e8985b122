/*
 * Fills a DashboardApproverFragment's presenter field with an ApproverSettingsPresenter, calling
 * the Provider's get method once for each injectMembers call.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.approver.ApproverSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardApproverFragment_MembersInjector implements MembersInjector<DashboardApproverFragment> {
  private final Provider<ApproverSettingsPresenter> presenterProvider;

  public DashboardApproverFragment_MembersInjector(
      Provider<ApproverSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardApproverFragment> create(
      Provider<ApproverSettingsPresenter> presenterProvider) {
    return new DashboardApproverFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardApproverFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets the field be assigned directly on a fragment, with no injector
   * instance or Provider involved.
   */
  public static void injectPresenter(DashboardApproverFragment instance,
      ApproverSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
