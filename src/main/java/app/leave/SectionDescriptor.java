/*
 * Describes the rows of a balance list: each nested kind fixes its BalanceRowType in the
 * constructor and carries only the data that row needs. Rows with data compare and hash by that
 * data, while NetworkDescriptor keeps identity equality because it has no fields. Construction
 * always goes through the public two-argument constructor, which forwards to the private one that
 * stores the type.
 */
package app.leave;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.LeaveBalance;

public abstract class SectionDescriptor {
    private final BalanceRowType type;

    /**
     * Header row for a tab; equality is reference equality on the tab value.
     */
    public static final class HeaderDescriptor extends SectionDescriptor {
        private final TimelogsTab type;

        public HeaderDescriptor(TimelogsTab type) {
            super(BalanceRowType.HEADER, null);
            this.type = type;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof HeaderDescriptor) && this.type == ((HeaderDescriptor) obj).type;
        }

        public final TimelogsTab getType() {
            return this.type;
        }

        public int hashCode() {
            return this.type.hashCode();
        }

        public String toString() {
            return "HeaderDescriptor(type=" + this.type + ')';
        }
    }

    /**
     * Year-to-date row pairing a title with a numeric amount.
     */
    public static final class YtdDescriptor extends SectionDescriptor {
        private final double amount;
        private final String title;

        public YtdDescriptor(String title, double d) {
            super(BalanceRowType.YTD, null);
            this.title = title;
            this.amount = d;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof YtdDescriptor)) {
                return false;
            }
            YtdDescriptor ytdDescriptor = (YtdDescriptor) obj;
            // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
            // Double.hashCode below.
            return Intrinsics.areEqual(this.title, ytdDescriptor.title) && Double.compare(this.amount, ytdDescriptor.amount) == 0;
        }

        public final double getAmount() {
            return this.amount;
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // Worked number: with a title hash of 1 and an amount hash of 2 this gives 1*31 + 2 =
            // 33. A null title throws here.
            return (this.title.hashCode() * 31) + Double.hashCode(this.amount);
        }

        public String toString() {
            return "YtdDescriptor(title=" + this.title + ", amount=" + this.amount + ')';
        }
    }

    /**
     * Wraps one LeaveBalance; equality and hash defer to that object.
     */
    public static final class LeaveBalanceDescriptor extends SectionDescriptor {
        private final LeaveBalance leaveBalance;

        public LeaveBalanceDescriptor(LeaveBalance leaveBalance) {
            super(BalanceRowType.LEAVE_BALANCE, null);
            this.leaveBalance = leaveBalance;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof LeaveBalanceDescriptor) && Intrinsics.areEqual(this.leaveBalance, ((LeaveBalanceDescriptor) obj).leaveBalance);
        }

        public final LeaveBalance getLeaveBalance() {
            return this.leaveBalance;
        }

        public int hashCode() {
            return this.leaveBalance.hashCode();
        }

        public String toString() {
            return "LeaveBalanceDescriptor(leaveBalance=" + this.leaveBalance + ')';
        }
    }

    /**
     * Has no fields and no equals override, so two instances are never equal.
     */
    public static final class NetworkDescriptor extends SectionDescriptor {
        public NetworkDescriptor() {
            super(BalanceRowType.NETWORK, null);
        }
    }

    /**
     * Equality uses both title and subtitle, though only the title has a getter.
     */
    public static final class EmptyStateDescriptor extends SectionDescriptor {
        private final String subtitle;
        private final String title;

        public EmptyStateDescriptor(String title, String subtitle) {
            super(BalanceRowType.EMPTY_STATE, null);
            this.title = title;
            this.subtitle = subtitle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EmptyStateDescriptor)) {
                return false;
            }
            EmptyStateDescriptor emptyStateDescriptor = (EmptyStateDescriptor) obj;
            return Intrinsics.areEqual(this.title, emptyStateDescriptor.title) && Intrinsics.areEqual(this.subtitle, emptyStateDescriptor.subtitle);
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // Both strings must be non-null for hashCode, while equals tolerates nulls via
            // Intrinsics.areEqual.
            return (this.title.hashCode() * 31) + this.subtitle.hashCode();
        }

        public String toString() {
            return "EmptyStateDescriptor(title=" + this.title + ", subtitle=" + this.subtitle + ')';
        }
    }

    private SectionDescriptor(BalanceRowType balanceRowType) {
        this.type = balanceRowType;
    }

    /**
     * The marker argument is ignored; it only routes subclass construction to the private
     * constructor.
     */
    public SectionDescriptor(BalanceRowType balanceRowType, DefaultConstructorMarker defaultConstructorMarker) {
        this(balanceRowType);
    }
}
