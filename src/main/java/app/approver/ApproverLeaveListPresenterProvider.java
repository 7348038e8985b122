package app.approver;

import app.repository.ApproverLeaveRepository;
import u5.c_2;
import v5.a_2;

/**
 * Makes a new list presenter on every get, with the repository fetched from its provider at that
 * moment.
 */
public final class ApproverLeaveListPresenterProvider implements c_2 {
    private final a_2 leaveRepositoryProvider;

    public ApproverLeaveListPresenterProvider(a_2 leaveRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
    }

    public static ApproverLeaveListPresenterProvider create(a_2 leaveRepositoryProvider) {
        return new ApproverLeaveListPresenterProvider(leaveRepositoryProvider);
    }

    @Override
    public ApproverLeaveListPresenterImpl get() {
        return new ApproverLeaveListPresenterImpl((ApproverLeaveRepository) leaveRepositoryProvider.get());
    }
}
