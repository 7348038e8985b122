/*
 * Orders leave items by leave-from date, earliest first, comparing epoch milliseconds with
 * compareValues, which avoids the overflow that subtracting two longs could cause. Items that are
 * not request items count as 0, so they sort before any request dated after the epoch.
 */
package app.approver;

import java.util.Comparator;

import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.LeaveItem;
import kotlin.comparisons.ComparisonsKt;

public final class DateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LeaveItem a = (LeaveItem) first;
        long timeMillis = a instanceof ApproverLeaveRequestItem ? ((ApproverLeaveRequestItem) a).getLeaveFromDate().getTime() : 0L;
        LeaveItem b = (LeaveItem) second;
        long timeMillis2 = b instanceof ApproverLeaveRequestItem ? ((ApproverLeaveRequestItem) b).getLeaveFromDate().getTime() : 0L;
        return ComparisonsKt.compareValues(timeMillis, timeMillis2);
    }
}
