/*
 * Dagger factory that builds a new ApproverPreferencesPresenterImpl on every get() call, pulling
 * one ApproverRepository and one AccountRepository from the two stored providers. The providers
 * are raw, so get() casts what they return, and a provider yielding another type fails with
 * ClassCastException when the presenter is built.
 */
package app.approver;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.AccountRepository;
import app.repository.ApproverRepository;

public final class ApproverPreferencesPresenterFactory implements Factory {
    private final Provider approverRepositoryProvider;
    private final Provider accountRepositoryProvider;

    public ApproverPreferencesPresenterFactory(Provider approverRepositoryProvider, Provider accountRepositoryProvider) {
        this.approverRepositoryProvider = approverRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    /**
     * Static entry point for generated component code; it does no more than the constructor.
     */
    public static ApproverPreferencesPresenterFactory create(Provider approverRepositoryProvider, 
                                                             Provider accountRepositoryProvider) {
        return new ApproverPreferencesPresenterFactory(approverRepositoryProvider, accountRepositoryProvider);
    }

    @Override
    public ApproverPreferencesPresenterImpl get() {
        return new ApproverPreferencesPresenterImpl( (ApproverRepository) approverRepositoryProvider.get(), 
                (AccountRepository) accountRepositoryProvider.get());
    }
}
