/*
 * Models the two kinds of row in a leave list: a leave entry made of an int id and leave type
 * text, and an entry wrapping a Timelog. Both can be sorted together and carried through an
 * Android Parcel. Sorting goes through compareItems, which places every leave entry ahead of every
 * timelog entry and then orders within each group. Each concrete kind writes its id first and its
 * payload second, and its CREATOR reads them back in that same order.
 */
package app.leave;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Timelog;

public abstract class LeaveListItem implements Parcelable, Comparable<LeaveListItem> {
    /**
     * Both entry kinds pass null here; the argument is never read.
     */
    public LeaveListItem(DefaultConstructorMarker marker) {
        this();
    }

    private LeaveListItem() {
    }

    // Leave entries sort before timelog entries; entries of the same kind compare by their own order.
    public int compareItems(LeaveListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Sorting [TimelogEntry, LeaveEntry(7), LeaveEntry(3)] yields LeaveEntry(3),
        // LeaveEntry(7), then the timelog entry.
        if (this instanceof LeaveListItem.TimelogEntry && other instanceof LeaveListItem.LeaveEntry) {
            return 1;
        } else if (this instanceof LeaveListItem.LeaveEntry && other instanceof LeaveListItem.TimelogEntry) {
            return -1;
        } else if (this instanceof LeaveListItem.TimelogEntry && other instanceof LeaveListItem.TimelogEntry) {
            // Timelog entries are ordered by Timelog's own compareTo; their ids are not consulted.
            return ((LeaveListItem.TimelogEntry)this).getTimelog().compareTo(((LeaveListItem.TimelogEntry)other).getTimelog());
        } else {
            // Two leave entries compare by id alone, giving -1, 0 or 1; ids 3 and 7 give -1.
            // Entries with the same id compare as 0 even when their leave types differ. A pair
            // that matches none of the four cases also returns 0.
            return this instanceof LeaveListItem.LeaveEntry && other instanceof LeaveListItem.LeaveEntry ? Intrinsics.compare(((LeaveListItem.LeaveEntry)this).getId(), ((LeaveListItem.LeaveEntry)other).getId()) : 0;
        }
    }

    /**
     * A null argument fails the not-null check.
     */
    @Override
    public int compareTo(LeaveListItem other) {
        return this.compareItems(other);
    }


    public static final class LeaveEntry extends LeaveListItem {

        private final int id;
        private final String leaveType;
        /**
         * Android looks up this static CREATOR field to rebuild a LeaveEntry from a Parcel.
         */
        public static final Creator<LeaveListItem.LeaveEntry> CREATOR = new LeaveEntryCreator();

        public LeaveEntry(int id, String leaveType) {
            super(null);
            Intrinsics.checkNotNullParameter(leaveType, "leaveType");
            this.id = id;
            this.leaveType = leaveType;
        }

        public final int getId() {
            return this.id;
        }

        public final String getLeaveType() {
            return this.leaveType;
        }

        public int describeContents() {
            // Returns 0 because the entry holds no file descriptors or other special objects.
            return 0;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof LeaveListItem.LeaveEntry)) {
                return false;
            } else {
                LeaveListItem.LeaveEntry leaveEntry = (LeaveListItem.LeaveEntry)object;
                // Equal only when both the id and the leave type match.
                if (this.id != leaveEntry.id) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.leaveType, leaveEntry.leaveType);
                }
            }
        }

        public int hashCode() {
            return this.id * 31 + this.leaveType.hashCode();
        }

        public String toString() {
            return "LeaveEntry(id=" + this.id + ", leaveType=" + this.leaveType + ')';
        }


        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The write order is id, then leave type. createFromParcel must read in that same
            // order, or the values are misread.
            out.writeInt(this.id);
            out.writeString(this.leaveType);
        }

        public static final class LeaveEntryCreator implements Creator {

            public final LeaveListItem.LeaveEntry createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // If the string read back from the parcel is null, it fails the constructor's
                // not-null check.
                return new LeaveListItem.LeaveEntry(parcel.readInt(), parcel.readString());
            }

            public final LeaveListItem.LeaveEntry[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable array creation
                // expects.
                return new LeaveListItem.LeaveEntry[size];
            }
        }
    }


    public static final class TimelogEntry extends LeaveListItem {

        private final int id;
        private final Timelog timelog;
        /**
         * Android looks up this static CREATOR field to rebuild a TimelogEntry from a Parcel.
         */
        public static final Creator<LeaveListItem.TimelogEntry> CREATOR = new TimelogEntryCreator();

        public TimelogEntry(int id, Timelog timelog) {
            super(null);
            Intrinsics.checkNotNullParameter(timelog, "timelog");
            this.id = id;
            this.timelog = timelog;
        }

        public final Timelog getTimelog() {
            return this.timelog;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof LeaveListItem.TimelogEntry)) {
                return false;
            } else {
                LeaveListItem.TimelogEntry timelogEntry = (LeaveListItem.TimelogEntry)object;
                if (this.id != timelogEntry.id) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.timelog, timelogEntry.timelog);
                }
            }
        }

        public int hashCode() {
            // Combines the id and the timelog's hash, matching equals, which checks both.
            return this.id * 31 + this.timelog.hashCode();
        }

        public String toString() {
            return "TimelogEntry(id=" + this.id + ", timelog=" + this.timelog + ')';
        }


        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            // The timelog is written as a nested Parcelable, with the caller's flags passed
            // through unchanged.
            out.writeParcelable(this.timelog, flags);
        }

        public static final class TimelogEntryCreator implements Creator {

            public final LeaveListItem.TimelogEntry createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads using TimelogEntry's class loader so the Timelog class can be resolved. A
                // null timelog read back fails the constructor check.
                return new LeaveListItem.TimelogEntry(parcel.readInt(), (Timelog)parcel.readParcelable(LeaveListItem.TimelogEntry.class.getClassLoader()));
            }

            public final LeaveListItem.TimelogEntry[] newArray(int size) {
                return new LeaveListItem.TimelogEntry[size];
            }
        }
    }


}
