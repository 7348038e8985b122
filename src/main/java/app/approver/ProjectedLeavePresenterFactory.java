/*
 * Supplies ProjectedLeavePresenter instances for dependency injection from two providers: one for
 * the projected leave repository and one for the approver repository.
 */
package app.approver;

import app.repository.ApproverRepository;
import app.repository.ProjectedLeaveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectedLeavePresenterFactory implements Factory {
    private final Provider projectedLeaveRepositoryProvider;
    private final Provider approverRepositoryProvider;

    public ProjectedLeavePresenterFactory(Provider<ProjectedLeaveRepository> projectedLeaveRepositoryProvider, Provider<ApproverRepository> approverRepositoryProvider) {
        this.projectedLeaveRepositoryProvider = projectedLeaveRepositoryProvider;
        this.approverRepositoryProvider = approverRepositoryProvider;
    }

    @Override
    public ProjectedLeavePresenter get() {
        // Each call builds a new presenter and resolves both providers at that moment. The
        // approver repository is read for its employee map inside the presenter's constructor.
        return new ProjectedLeavePresenter((ProjectedLeaveRepository) this.projectedLeaveRepositoryProvider.get(), (ApproverRepository) this.approverRepositoryProvider.get());
    }

    /**
     * Static shortcut that wraps the two providers in a new factory without resolving them.
     */
    public static ProjectedLeavePresenterFactory create(Provider<ProjectedLeaveRepository> projectedLeaveRepositoryProvider, Provider<ApproverRepository> approverRepositoryProvider) {
        return new ProjectedLeavePresenterFactory(projectedLeaveRepositoryProvider, approverRepositoryProvider);
    }
}
