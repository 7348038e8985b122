/*
 * Fills two fields of a TwoFAEntryFragment, presenter from an AgendaView Provider and
 * endpointProvider from an EndpointStore Provider, calling each Provider's get method once per
 * injectMembers call.
 */
package nz.co.evvano.kiosk.fragments;

import app.leave.AgendaView;

import app.secure.EndpointStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFAEntryFragment_MembersInjector implements MembersInjector<TwoFAEntryFragment> {
  private final Provider<AgendaView> presenterProvider;

  private final Provider<EndpointStore> endpointProvider;

  public TwoFAEntryFragment_MembersInjector(Provider<AgendaView> presenterProvider,
      Provider<EndpointStore> endpointProvider) {
    this.presenterProvider = presenterProvider;
    this.endpointProvider = endpointProvider;
  }

  public static MembersInjector<TwoFAEntryFragment> create(Provider<AgendaView> presenterProvider,
      Provider<EndpointStore> endpointProvider) {
    return new TwoFAEntryFragment_MembersInjector(presenterProvider, endpointProvider);
  }

  @Override
  public void injectMembers(TwoFAEntryFragment instance) {
    // The presenter is assigned before the endpoint store, so any side effects from the two
    // Provider get calls happen in that order.
    injectPresenter(instance, presenterProvider.get());
    injectEndpointProvider(instance, endpointProvider.get());
  }

  public static void injectPresenter(TwoFAEntryFragment instance, AgendaView presenter) {
    instance.presenter = presenter;
  }

  /**
   * The field receives the EndpointStore itself, not the Provider that produced it.
   */
  public static void injectEndpointProvider(TwoFAEntryFragment instance,
      EndpointStore endpointProvider) {
    instance.endpointProvider = endpointProvider;
  }
}
