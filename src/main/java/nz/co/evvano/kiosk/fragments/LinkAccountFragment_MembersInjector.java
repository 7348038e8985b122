package nz.co.evvano.kiosk.fragments;

import app.leave.AgendaView;

import r5.a_2;

/**
 * Copies an AgendaView from the provider into LinkAccountFragment.presenter, which therefore must
 * stay non-private within this package.
 */
public final class LinkAccountFragment_MembersInjector implements a_2<LinkAccountFragment> {
  private final v5.a_2<AgendaView> presenterProvider;

  public LinkAccountFragment_MembersInjector(v5.a_2<AgendaView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<LinkAccountFragment> create(
      v5.a_2<AgendaView> presenterProvider) {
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
