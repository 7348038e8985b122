/*
 * Sets the presenter field of a LaPrefrencesFormFragment from a Provider. The constructor or
 * create keeps the provider, and each injectMembers call takes one value from it and passes it to
 * the static injectPresenter, which can also be called on its own.
 */
package nz.co.evvano.kiosk.fragments.approver;

import dagger.MembersInjector;

import app.approver.ApproverPreferencesPresenter;

import javax.inject.Provider;

public final class LaPrefrencesFormFragment_MembersInjector implements MembersInjector<LaPrefrencesFormFragment> {
  private final Provider presenterProvider;

  public LaPrefrencesFormFragment_MembersInjector(Provider presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaPrefrencesFormFragment> create(
      Provider presenterProvider) {
    return new LaPrefrencesFormFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(LaPrefrencesFormFragment instance) {
    // The cast is unchecked, so a provider that returns any other type fails here with
    // ClassCastException.
    injectPresenter(instance, (ApproverPreferencesPresenter) presenterProvider.get());}

  public static void injectPresenter(LaPrefrencesFormFragment instance,
      ApproverPreferencesPresenter presenter) {
    instance.presenter = presenter;}
}
