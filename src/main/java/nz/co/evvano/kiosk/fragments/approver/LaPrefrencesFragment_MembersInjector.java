/*
 * Sets the presenter field of a LaPrefrencesFragment from a Provider. create or the constructor
 * stores the provider, and injectMembers asks it for a value on each call and hands that value to
 * the static injectPresenter.
 */
package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.LeaveListFilterView;

import javax.inject.Provider;

public final class LaPrefrencesFragment_MembersInjector implements MembersInjector<LaPrefrencesFragment> {
  private final Provider presenterProvider;

  public LaPrefrencesFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaPrefrencesFragment> create(
      Provider presenterProvider) {
    return new LaPrefrencesFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(LaPrefrencesFragment instance) {
    // The field is typed LeaveListFilterView, so a provided object of any other type fails at this
    // cast.
    injectPresenter(instance, (LeaveListFilterView) presenterProvider.get());}

  public static void injectPresenter(LaPrefrencesFragment instance, LeaveListFilterView presenter) {
    instance.presenter = presenter;}
}
