/*
 * Dagger factory that constructs a new ApproverLeaveRequestPresenterImpl on each get(), reading
 * both repositories from their providers at that moment; create simply wraps the constructor.
 * Because the presenter reads the approvable-employee map in its constructor, each get() takes
 * that map from the approver repository at that time.
 */
package app.approver;

import app.repository.ApproverLeaveRepository;
import app.repository.ApproverRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApproverLeaveRequestPresenterProvider implements Factory {
    private final Provider leaveRepositoryProvider;
    private final Provider approverRepositoryProvider;

    public ApproverLeaveRequestPresenterProvider(Provider leaveRepositoryProvider, Provider approverRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.approverRepositoryProvider = approverRepositoryProvider;
    }

    public static ApproverLeaveRequestPresenterProvider create(Provider leaveRepositoryProvider, Provider approverRepositoryProvider) {
        return new ApproverLeaveRequestPresenterProvider(leaveRepositoryProvider, approverRepositoryProvider);
    }

    @Override
    public ApproverLeaveRequestPresenterImpl get() {
        // Argument order matters here: the leave repository comes first, then the approver
        // repository.
        return new ApproverLeaveRequestPresenterImpl((ApproverLeaveRepository) leaveRepositoryProvider.get(), (ApproverRepository) approverRepositoryProvider.get());
    }
}
