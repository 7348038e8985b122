/*
 * Dagger members injector that sets the submenuPresenter field of a LaSubmenuFragment to a
 * TabContract taken from a provider on each injectMembers call. The static injectSubmenuPresenter
 * setter is public, so LeaveApproverFragment_MembersInjector reuses it to fill the same inherited
 * field.
 */
package nz.co.evvano.kiosk.fragments.approver;

import app.approver.TabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaSubmenuFragment_MembersInjector implements MembersInjector<LaSubmenuFragment> {
  private final Provider<TabContract> submenuPresenterProvider;

  public LaSubmenuFragment_MembersInjector(Provider<TabContract> submenuPresenterProvider) {
    this.submenuPresenterProvider = submenuPresenterProvider;
  }

  public static MembersInjector<LaSubmenuFragment> create(
      Provider<TabContract> submenuPresenterProvider) {
    return new LaSubmenuFragment_MembersInjector(submenuPresenterProvider);
  }

  public static void injectSubmenuPresenter(LaSubmenuFragment instance,
      TabContract submenuPresenter) {
    instance.submenuPresenter = submenuPresenter;
  }

  @Override
  public void injectMembers(LaSubmenuFragment instance) {
    // The provider is asked for a value on every call; whether that value is new or shared depends
    // on how the provider is bound.
    injectSubmenuPresenter(instance, submenuPresenterProvider.get());
  }
}
