/*
 * Exposes the request being built in LeaveRequestRepository as a list of dates. Only the first and
 * last dates of a list are stored, as the from and to dates, and getLeaveDates returns exactly
 * those two.
 */
package app.leave;

import kotlin.collections.CollectionsKt;
import java.util.Date;
import java.util.List;

import app.repository.LeaveRequestRepository;
import nz.co.evvano.kiosk.models.request.LeaveRequest;

public final class LeaveRequestPresenter implements LeaveDatesView {

    private final LeaveRequestRepository leaveRepository;

    @Override
    public void setLeaveDates(List<Date> leaveDates) {
        LeaveRequest.Builder builder = this.leaveRepository.getRequestBuilder();
        // Kotlin's first and last throw NoSuchElementException on an empty list; a one-element
        // list sets both dates to the same value.
        builder.setLeaveFromDate((Date) CollectionsKt.first(leaveDates));
        builder.setLeaveToDate((Date) CollectionsKt.last(leaveDates));
    }

    @Override
    public List<Date> getLeaveDates() {
        LeaveRequest.Builder builder = this.leaveRepository.getRequestBuilder();
        return CollectionsKt.listOf(new Date[]{builder.getLeaveFromDate(), builder.getLeaveToDate()});
    }

    public LeaveRequestPresenter(LeaveRequestRepository leaveRepository) {
        super();
        this.leaveRepository = leaveRepository;
    }
}
