/*
 * Contract for a screen listing leave requests: type filters, loading state, shown items, fetch
 * errors and the outcome of deleting one LeaveRequestItem.
 */
package app.leave;

import java.util.List;
import java.util.Set;

import nz.co.evvano.kiosk.models.data.LeaveRequestItem;

public interface LeaveListView {
    String getSelectedFilter();

    boolean isFiltered(String typeFilter);

    void setFilters(Set<CharSequence> typeFilter);

    void setLoadingIndicator(boolean active);

    void showGetError(Error error);

    void showCreateLeaveRequest();

    void showLeaveItems(List<ListDescriptor> leaveRequests);

    void showDeleteError(Error error, LeaveRequestItem cancelledItem);

    void showDeleteItemSuccess(LeaveRequestItem cancelledItem);
}
