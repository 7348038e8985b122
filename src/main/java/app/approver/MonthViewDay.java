/*
 * Immutable value for one day of a month view: the date, an away count, and pending and spacer
 * flags. It compares and hashes on all four fields and can be written to and rebuilt from an
 * Android Parcel. A second constructor fills in defaults for omitted arguments from a bit mask.
 */
package app.approver;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

public final class MonthViewDay implements Parcelable {
    private final int away;
    private final boolean pending;
    private final boolean spacer;
    private final LocalDate localDate;

    public MonthViewDay(LocalDate localDate, int away, boolean pending, boolean spacer) {
        super();
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        this.localDate = localDate;
        this.away = away;
        this.pending = pending;
        this.spacer = spacer;
    }

    public final int getAway() {
        return this.away;
    }

    public final LocalDate getLocalDate() {
        return this.localDate;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final boolean isSpacer() {
        return this.spacer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MonthViewDay)) return false;

        MonthViewDay other = (MonthViewDay) obj;

        if (!Intrinsics.areEqual(this.localDate, other.localDate)) return false;
        if (this.away != other.away) return false;
        if (this.pending != other.pending) return false;
        return this.spacer == other.spacer;
    }

    @Override
    public int hashCode() {
        int result = this.localDate.hashCode();
        result = 31 * result + this.away;
        result = 31 * result + (this.pending ? 1 : 0);
        result = 31 * result + (this.spacer ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MonthViewDay(localDate=" + this.localDate +
                ", away=" + this.away +
                ", pending=" + this.pending +
                ", spacer=" + this.spacer + ")";
    }

    /**
     * Writes the date as an epoch-day long, then the count, then each flag as one byte. The Parcel
     * constructor reads in exactly this order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.localDate.toEpochDay());
        parcel.writeInt(this.away);
        parcel.writeByte(this.pending ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.spacer ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this public static field by name to recreate instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    public static final class ParcelCreator implements Parcelable.Creator {
        /**
         * The marker argument is not used; it only gives the creator a public constructor
         * alongside the private one.
         */
        public ParcelCreator(DefaultConstructorMarker marker) {
            this();
        }

        private ParcelCreator() {
        }

        @Override
        public MonthViewDay createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MonthViewDay(parcel);
        }

        @Override
        public MonthViewDay[] newArray(int size) {
            return new MonthViewDay[size];
        }
    }

    /**
     * Bits 2, 4 and 8 mark away, pending and spacer as omitted, giving 0, false and false, while
     * the date is always taken as passed. For example, mask 6 zeroes away and clears pending but
     * keeps spacer.
     */
    public MonthViewDay(LocalDate localDate, int away, boolean pending, boolean spacer,
                        int mask, DefaultConstructorMarker marker) {
        this(localDate,
                (mask & 2) != 0 ? 0 : away,
                (mask & 4) != 0 ? false : pending,
                (mask & 8) != 0 ? false : spacer);
    }

    public MonthViewDay(Parcel parcel) {
        this(
                LocalDate.ofEpochDay(parcel.readLong()),
                parcel.readInt(),
                parcel.readByte() != 0,
                parcel.readByte() != 0
        );
    }
}
