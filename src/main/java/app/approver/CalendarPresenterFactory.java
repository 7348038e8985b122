/*
 * Supplies CalendarPresenter instances for dependency injection, building a new presenter on each
 * get call from whatever repository the provider returns at that moment.
 */
package app.approver;

import app.repository.ApproverLeaveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarPresenterFactory implements Factory {
    private final Provider leaveRepositoryProvider;

    public CalendarPresenterFactory(Provider<ApproverLeaveRepository> leaveRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
    }

    @Override
    public CalendarPresenter get() {
        return new CalendarPresenter((ApproverLeaveRepository) this.leaveRepositoryProvider.get());
    }

    /**
     * Static shortcut that wraps the given provider in a new factory without resolving it yet.
     */
    public static CalendarPresenterFactory create(Provider<ApproverLeaveRepository> leaveRepositoryProvider) {
        return new CalendarPresenterFactory(leaveRepositoryProvider);
    }
}
