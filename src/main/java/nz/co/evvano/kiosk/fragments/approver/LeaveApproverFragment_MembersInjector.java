/*
 * Dagger members injector for LeaveApproverFragment that fills two fields from providers: the
 * inherited TabContract submenu presenter and the fragment's own LeaveFormView presenter.
 * injectMembers sets the inherited field first and then the fragment's own field. Each call takes
 * new values from both providers.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.approver.LeaveFormView;
import app.approver.TabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveApproverFragment_MembersInjector implements MembersInjector<LeaveApproverFragment> {
  private final Provider<TabContract> submenuPresenterProvider;

  private final Provider<LeaveFormView> presenterProvider;

  public LeaveApproverFragment_MembersInjector(Provider<TabContract> submenuPresenterProvider,
      Provider<LeaveFormView> presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveApproverFragment> create(
      Provider<TabContract> submenuPresenterProvider,
      Provider<LeaveFormView> presenterProvider) {
    return new LeaveApproverFragment_MembersInjector(submenuPresenterProvider, presenterProvider);
  }

  public static void injectPresenter(LeaveApproverFragment instance, LeaveFormView presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LeaveApproverFragment instance) {
    // The inherited field is set through the parent type's static setter, so it is assigned
    // exactly as LaSubmenuFragment_MembersInjector assigns it.
    LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, submenuPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
