package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.ProjectedLeaveView;
import app.approver.TabContract;

import v5.a_2;

/**
 * Injects both presenters of LaProjectedLeaveFragment. Each provider value is cast to its field
 * type, and a mismatch throws ClassCastException.
 */
public final class LaProjectedLeaveFragment_MembersInjector implements MembersInjector<LaProjectedLeaveFragment> {
  private final a_2 submenuPresenterProvider;

  private final a_2 presenterProvider;

  public LaProjectedLeaveFragment_MembersInjector(
      a_2 submenuPresenterProvider,
      a_2 presenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaProjectedLeaveFragment> create(
      a_2 submenuPresenterProvider,
      a_2 presenterProvider) {
    return new LaProjectedLeaveFragment_MembersInjector(submenuPresenterProvider, presenterProvider);}

  @Override
  public void injectMembers(LaProjectedLeaveFragment instance) {
    // The submenu presenter is set first, through the LaSubmenuFragment injector, and the
    // fragment's own presenter second.
    LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(instance, (TabContract) submenuPresenterProvider.get());
    injectPresenter(instance, (ProjectedLeaveView) presenterProvider.get());}

  /**
   * Assigns the field directly with no null check.
   */
  public static void injectPresenter(LaProjectedLeaveFragment instance, ProjectedLeaveView presenter) {
    instance.presenter = presenter;}
}
