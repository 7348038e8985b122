/*
 * Dagger factory that builds a new ApproverLeaveListPresenterImpl on each get(), taking the
 * repository from the injected provider at that moment; create is a static shorthand for the
 * constructor.
 */
package app.approver;

import app.repository.ApproverLeaveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApproverLeaveListPresenterProvider implements Factory {
    private final Provider leaveRepositoryProvider;

    public ApproverLeaveListPresenterProvider(Provider leaveRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
    }

    public static ApproverLeaveListPresenterProvider create(Provider leaveRepositoryProvider) {
        return new ApproverLeaveListPresenterProvider(leaveRepositoryProvider);
    }

    @Override
    public ApproverLeaveListPresenterImpl get() {
        // The provider is untyped, so its value is cast to ApproverLeaveRepository here.
        return new ApproverLeaveListPresenterImpl((ApproverLeaveRepository) leaveRepositoryProvider.get());
    }
}
