/*
 * Dagger MembersInjector for ProfileLoginApproverFragment. Each injectMembers call takes a new
 * get() from the provider, casts it to EndpointStore and stores it in the fragment's
 * endpointProvider field, which holds the store itself rather than a provider.
 */
package nz.co.evvano.kiosk.fragments;

import javax.inject.Provider;
import app.secure.EndpointStore;

import dagger.MembersInjector;

public final class ProfileLoginApproverFragment_MembersInjector implements MembersInjector {
  private final Provider endpointProvider;

  public ProfileLoginApproverFragment_MembersInjector(
      Provider endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  public static MembersInjector create(
      Provider endpointProvider) {
    return new ProfileLoginApproverFragment_MembersInjector(endpointProvider);
  }

  public static void injectEndpointProvider(ProfileLoginApproverFragment instance,
      EndpointStore endpointProvider) {
    // Assigns the field directly, so the field must be reachable from this package.
    instance.endpointProvider = endpointProvider;
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so it must be a ProfileLoginApproverFragment.
    injectMembers((ProfileLoginApproverFragment) instance);
  }

  public void injectMembers(ProfileLoginApproverFragment instance) {
    injectEndpointProvider(instance, (EndpointStore) endpointProvider.get());
  }
}
