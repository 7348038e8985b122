/*
 * Fills a TwoFAApproverFragment's endpointProvider field with the EndpointStore returned by the
 * Provider's get method each time injectMembers runs.
 */
package nz.co.evvano.kiosk.fragments;

import app.secure.EndpointStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFAApproverFragment_MembersInjector implements MembersInjector<TwoFAApproverFragment> {
  private final Provider<EndpointStore> endpointProvider;

  public TwoFAApproverFragment_MembersInjector(Provider<EndpointStore> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  public static MembersInjector<TwoFAApproverFragment> create(
      Provider<EndpointStore> endpointProvider) {
    return new TwoFAApproverFragment_MembersInjector(endpointProvider);
  }

  @Override
  public void injectMembers(TwoFAApproverFragment instance) {
    injectEndpointProvider(instance, endpointProvider.get());
  }

  /**
   * The field receives the store itself, not the Provider, even though the field name ends in
   * "Provider".
   */
  public static void injectEndpointProvider(TwoFAApproverFragment instance,
      EndpointStore endpointProvider) {
    instance.endpointProvider = endpointProvider;
  }
}
