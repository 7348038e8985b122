/*
 * Comparator that DashboardMyLeaveModelBase uses to sort leave entries before choosing which ones
 * the card shows.
 */
package app.epoxy;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

import app.leave.ItemDescriptor;

// Orders leave entries by their start date.
public final class LeaveEntryComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // compareValues places an entry with a null start date before any entry that has one.
        return ComparisonsKt.compareValues(((ItemDescriptor.MyLeaveItem.LeaveEntry) t).getLeaveFromDate(), ((ItemDescriptor.MyLeaveItem.LeaveEntry) t2).getLeaveFromDate());
    }
}
