/*
 * Models the rows of an agenda list. Each subclass fixes an AgendaViewType in its constructor,
 * which getKind() exposes, and carries the data for that row type. NetworkRow holds nothing,
 * WeekHeaderRow holds a start and end date, and TeamLeaveRow holds one person's leave on one date.
 * The data-carrying rows compare and hash by every field, while NetworkRow keeps identity
 * equality.
 */
package app.leave;

import org.threeten.bp.LocalDate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RowDescriptor {
    private final AgendaViewType kind;

    /**
     * Subclasses pass null as the marker, which is ignored; this public constructor is how they
     * reach the private one that stores kind.
     */
    public RowDescriptor(AgendaViewType kind, DefaultConstructorMarker marker) {
        this(kind);
    }

    private RowDescriptor(AgendaViewType kind) {
        this.kind = kind;
    }

    /**
     * Fixed per subclass: NETWORK, HEADER or LEAVE_ITEM for the three rows here.
     */
    public final AgendaViewType getKind() {
        return this.kind;
    }

    /**
     * Has no fields and does not override equals, so two separate NetworkRow instances never
     * compare equal.
     */
    public static final class NetworkRow extends RowDescriptor {
        public NetworkRow() {
            super(AgendaViewType.NETWORK, null);
        }
    }

    public static final class WeekHeaderRow extends RowDescriptor {
        private final LocalDate weekEnd;
        private final LocalDate weekStart;

        /**
         * Both dates must be non-null; the constructor stores them as given without comparing
         * them.
         */
        public WeekHeaderRow(LocalDate weekStart, LocalDate weekEnd) {
            super(AgendaViewType.HEADER, null);
            Intrinsics.checkNotNullParameter(weekStart, "weekStart");
            Intrinsics.checkNotNullParameter(weekEnd, "weekEnd");
            this.weekStart = weekStart;
            this.weekEnd = weekEnd;
        }

        public final LocalDate getWeekEnd() {
            return this.weekEnd;
        }

        public final LocalDate getWeekStart() {
            return this.weekStart;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeekHeaderRow)) {
                return false;
            }
            WeekHeaderRow otherRow = (WeekHeaderRow) other;
            if (!Intrinsics.areEqual(this.weekStart, otherRow.weekStart)) {
                return false;
            }
            return Intrinsics.areEqual(this.weekEnd, otherRow.weekEnd);
        }

        /**
         * Combines weekStart and weekEnd with the usual 31 multiplier, matching equals, which
         * checks both dates.
         */
        public int hashCode() {
            int result = this.weekStart.hashCode();
            return (result * 31) + this.weekEnd.hashCode();
        }

        public String toString() {
            return "WeekDescriptor(weekStart=" + this.weekStart + ", weekEnd=" + this.weekEnd + ")";
        }
    }

    public static final class TeamLeaveRow extends RowDescriptor {
        public static final Companion EMPTY = new Companion(null);
        private final LocalDate date;
        private final int displayFlag;
        private final String leaveType;
        private final int personId;
        private final String personName;

        /**
         * All reference arguments are null-checked; personId and displayFlag are plain ints stored
         * unchanged.
         */
        public TeamLeaveRow(LocalDate date, int personId, String personName, int displayFlag, String leaveType) {
            super(AgendaViewType.LEAVE_ITEM, null);
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(personName, "personName");
            Intrinsics.checkNotNullParameter(leaveType, "leaveType");
            this.date = date;
            this.personId = personId;
            this.personName = personName;
            this.displayFlag = displayFlag;
            this.leaveType = leaveType;
        }

        public final LocalDate getDate() {
            return this.date;
        }

        public final int getDisplayFlag() {
            return this.displayFlag;
        }

        public final String getLeaveType() {
            return this.leaveType;
        }

        public final int getPersonId() {
            return this.personId;
        }

        public final String getPersonName() {
            return this.personName;
        }

        /**
         * Equal only when date, personId, personName, displayFlag and leaveType all match; e.g.
         * the same person on the same date with a different leaveType gives two distinct rows.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TeamLeaveRow)) {
                return false;
            }
            TeamLeaveRow otherRow = (TeamLeaveRow) other;
            if (!Intrinsics.areEqual(this.date, otherRow.date)) {
                return false;
            }
            if (this.personId != otherRow.personId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personName, otherRow.personName)) {
                return false;
            }
            if (this.displayFlag != otherRow.displayFlag) {
                return false;
            }
            return Intrinsics.areEqual(this.leaveType, otherRow.leaveType);
        }

        public int hashCode() {
            int result = this.date.hashCode();
            // Folds fields in the same order equals checks them:
            // ((((date*31+personId)*31+name)*31+displayFlag)*31+leaveType).
            return (((((((result * 31) + this.personId) * 31) + this.personName.hashCode()) * 31) + this.displayFlag) * 31) + this.leaveType.hashCode();
        }

        public String toString() {
            return "TeamLeaveDescriptor(date=" + this.date + ", personId=" + this.personId + ", personName=" + this.personName + ", displayFlag=" + this.displayFlag + ", leaveType=" + this.leaveType + ")";
        }

        public static final class Companion {
            public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            private Companion() {
            }
        }
    }
}
