/*
 * Dagger factory that builds a new ApproverRepository on each get call, pulling a KioskApi and an
 * ApproverStore from their providers at that moment; create is a static shorthand for the
 * constructor.
 */
package app.repository;

import app.network.KioskApi;
import app.secure.ApproverStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApproverRepositoryFactory implements Factory {
    private final Provider apiServiceProvider;
    private final Provider approverProvider;

    public ApproverRepositoryFactory(Provider<KioskApi> provider, Provider<ApproverStore> provider2) {
        apiServiceProvider = provider;
        approverProvider = provider2;
    }

    public static ApproverRepositoryFactory create(Provider<KioskApi> provider, Provider<ApproverStore> provider2) {
        return new ApproverRepositoryFactory(provider, provider2);
    }

    @Override
    public ApproverRepository get() {
        // The API provider's value goes first and the store second, matching the constructor's
        // parameter order.
        return new ApproverRepository((KioskApi) apiServiceProvider.get(), (ApproverStore) approverProvider.get());
    }
}
