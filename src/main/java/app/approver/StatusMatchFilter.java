/*
 * Predicate that ApproverLeaveListPresenterImpl.groupByStatus uses to filter the leave list
 * lazily; items that are not request items always fail it. It reads the presenter's current filter
 * through getStatusFilter on each call, and it grows the caller's status set as a side effect.
 */
package app.approver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Set;

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.LeaveItem;

final class StatusMatchFilter extends Lambda implements Function1 {
    final ApproverLeaveListPresenterImpl presenter;
    final Set statuses;

    StatusMatchFilter(Set statuses, ApproverLeaveListPresenterImpl presenter) {
        super(1);
        this.statuses = statuses;
        this.presenter = presenter;
    }

    // Collects every seen status and keeps the items matching the current filter
    public final Boolean matches(LeaveItem leaveItem) {
        Intrinsics.checkNotNullParameter(leaveItem, "it");
        boolean matched = false;
        if (leaveItem instanceof ApproverLeaveRequestItem) {
            Set seenStatuses = statuses;
            ApproverLeaveRequestItem requestItem = (ApproverLeaveRequestItem) leaveItem;
            // Each request item's status is added before the filter test, so non-matching statuses
            // still become filter choices; with filter "Pending", an "Approved" item returns false
            // but "Approved" is still recorded.
            seenStatuses.add(requestItem.getStatus());
            if (Intrinsics.areEqual(ApproverLeaveListPresenterImpl.getStatusFilter(presenter), "All") || Intrinsics.areEqual(ApproverLeaveListPresenterImpl.getStatusFilter(presenter), requestItem.getStatus())) {
                matched = true;
            }
        }

        return matched;
    }

    @Override
    public Object invoke(Object leaveItem) {
        return matches((LeaveItem) leaveItem);
    }
}
