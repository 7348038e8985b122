package app.approver;

import app.repository.ApproverLeaveRepository;
import app.repository.ApproverRepository;
import u5.c_2;
import v5.a_2;

/**
 * Makes a new presenter on every get, fetching both repositories from their providers at that
 * moment.
 */
public final class ApproverLeaveRequestPresenterProvider implements c_2 {
    private final a_2 leaveRepositoryProvider;
    private final a_2 approverRepositoryProvider;

    public ApproverLeaveRequestPresenterProvider(a_2 leaveRepositoryProvider, a_2 approverRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.approverRepositoryProvider = approverRepositoryProvider;
    }

    public static ApproverLeaveRequestPresenterProvider create(a_2 leaveRepositoryProvider, a_2 approverRepositoryProvider) {
        return new ApproverLeaveRequestPresenterProvider(leaveRepositoryProvider, approverRepositoryProvider);
    }

    @Override
    public ApproverLeaveRequestPresenterImpl get() {
        return new ApproverLeaveRequestPresenterImpl((ApproverLeaveRepository) leaveRepositoryProvider.get(), (ApproverRepository) approverRepositoryProvider.get());
    }
}
