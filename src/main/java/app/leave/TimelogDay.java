/*
 * Holds one day's date, its total and its leave list rows as an immutable value that compares,
 * hashes and prints by all three fields.
 */
package app.leave;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimelogDay {

    private final Date day;
    private final double total;
    private final List<LeaveListItem> entries;

    /**
     * The entries list is stored as given rather than copied, so later changes to that list alter
     * this day's equality and hash.
     */
    public TimelogDay(Date day, double total, List<LeaveListItem> entries) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.day = day;
        this.total = total;
        this.entries = entries;
    }

    public final Date getDay() {
        return this.day;
    }

    public final List<LeaveListItem> getEntries() {
        return this.entries;
    }

    public final double getTotal() {
        return this.total;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TimelogDay)) {
            return false;
        } else {
            TimelogDay timelogDay = (TimelogDay)object;
            if (!Intrinsics.areEqual(this.day, timelogDay.day)) {
                return false;
            } else if (Double.compare(this.total, timelogDay.total) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.entries, timelogDay.entries);
            }
        }
    }

    public int hashCode() {
        return (this.day.hashCode() * 31 + Double.hashCode(this.total)) * 31 + this.entries.hashCode();
    }

    public String toString() {
        return "TimelogDay(day=" + this.day + ", total=" + this.total + ", entries=" + this.entries + ')';
    }
}
