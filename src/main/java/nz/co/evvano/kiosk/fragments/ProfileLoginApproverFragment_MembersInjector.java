package nz.co.evvano.kiosk.fragments;

import app.secure.EndpointStore;

import r5.a_2;

/**
 * Fills the endpointProvider field with an EndpointStore rather than a presenter. Each call takes
 * a new get(), which is cast to EndpointStore.
 */
public final class ProfileLoginApproverFragment_MembersInjector implements a_2 {
  private final v5.a_2 endpointProvider;

  public ProfileLoginApproverFragment_MembersInjector(
      v5.a_2 endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  public static a_2 create(
      v5.a_2 endpointProvider) {
    return new ProfileLoginApproverFragment_MembersInjector(endpointProvider);
  }

  public static void injectEndpointProvider(ProfileLoginApproverFragment instance,
      EndpointStore endpointProvider) {
    instance.endpointProvider = endpointProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((ProfileLoginApproverFragment) instance);
  }

  public void injectMembers(ProfileLoginApproverFragment instance) {
    injectEndpointProvider(instance, (EndpointStore) endpointProvider.get());
  }
}
