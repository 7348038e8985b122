/*
 * Display contract for a leave list screen: its filters, loading state, fetch errors and the rows
 * to show.
 */
package app.approver;

import java.util.List;
import java.util.Set;

public interface LeaveItemsView {
    void setFilters(Set<? extends CharSequence> filters);

    void setLoadingIndicator(boolean loading);

    void showGetError(Error error);

    void showLeaveItems(List<ListItemDescriptor> items);
}
