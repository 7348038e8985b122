/*
 * Sets LinkAccountFragment's presenter field to an AgendaView taken from the Provider each time
 * injectMembers runs. injectPresenter makes the same direct field write for a value the caller
 * supplies, so that field must be visible within this package.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.leave.AgendaView;

import dagger.MembersInjector;

public final class LinkAccountFragment_MembersInjector implements MembersInjector<LinkAccountFragment> {
  private final Provider<AgendaView> presenterProvider;

  public LinkAccountFragment_MembersInjector(Provider<AgendaView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkAccountFragment> create(
      Provider<AgendaView> presenterProvider) {
    return new LinkAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkAccountFragment instance, AgendaView presenter) {
    instance.presenter = presenter;
  }
}
