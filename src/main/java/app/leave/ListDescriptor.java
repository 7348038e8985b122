/*
 * Defines a closed set of row models: a leave request, a leave history entry, a titled row, a
 * status label and an empty state. The private constructor lets only the nested classes extend
 * ListDescriptor, so code that branches on the subtype can cover every case. Each subclass is an
 * immutable value holder whose equals, hashCode and toString are built from all its fields, so two
 * descriptors with equal contents compare equal even when they are different instances.
 */
package app.leave;

import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.LeaveHistoryItem;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;

public abstract class ListDescriptor {

    /**
     * Wraps one leave request; equality and hash delegate to the item, so the item needs a
     * consistent equals and hashCode.
     */
    public static final class LeaveRequestDescriptor extends ListDescriptor {
        private final LeaveRequestItem leave;

        public LeaveRequestDescriptor(LeaveRequestItem leaveRequestItem) {
            super();
            // Null is rejected at construction, so hashCode can call leave.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(leaveRequestItem, "leave");
            this.leave = leaveRequestItem;
        }

        public final LeaveRequestItem getLeave() {
            return this.leave;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A different subclass fails this test before contents are compared, so a request
            // descriptor and a history descriptor are never equal.
            if (!(other instanceof LeaveRequestDescriptor)) {
                return false;
            }
            LeaveRequestDescriptor descriptor = (LeaveRequestDescriptor) other;
            if (!Intrinsics.areEqual(this.leave, descriptor.leave)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.leave.hashCode();
        }

        @Override
        public String toString() {
            return "LeaveRequestDescriptor(leave=" + this.leave + ")";
        }
    }

    /**
     * Same shape as LeaveRequestDescriptor, over a LeaveHistoryItem.
     */
    public static final class LeaveHistoryDescriptor extends ListDescriptor {
        private final LeaveHistoryItem leave;

        public LeaveHistoryDescriptor(LeaveHistoryItem leaveHistoryItem) {
            super();
            Intrinsics.checkNotNullParameter(leaveHistoryItem, "leave");
            this.leave = leaveHistoryItem;
        }

        public final LeaveHistoryItem getLeave() {
            return this.leave;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LeaveHistoryDescriptor)) {
                return false;
            }
            LeaveHistoryDescriptor descriptor = (LeaveHistoryDescriptor) other;
            if (!Intrinsics.areEqual(this.leave, descriptor.leave)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.leave.hashCode();
        }

        @Override
        public String toString() {
            return "LeaveHistoryDescriptor(leave=" + this.leave + ")";
        }
    }

    /**
     * A row with a title and a subtitle, both required to be non-null.
     */
    public static final class SingleRowDescriptor extends ListDescriptor {
        private final String subtitle;
        private final String title;

        public SingleRowDescriptor(String str, String str2) {
            super();
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "subtitle");
            this.title = str;
            this.subtitle = str2;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SingleRowDescriptor)) {
                return false;
            }
            SingleRowDescriptor descriptor = (SingleRowDescriptor) other;
            // Both fields must match; title is compared first and either mismatch returns false.
            if (!Intrinsics.areEqual(this.title, descriptor.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, descriptor.subtitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as title * 31 + subtitle in int arithmetic, which wraps on
            // overflow. Example: title "a" (hash 97) and subtitle "b" (hash 98) give 97 * 31 + 98
            // = 3105; swapping them gives 98 * 31 + 97 = 3135, so field order counts.
            return this.title.hashCode() * 31 + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            return "SingleRowDescriptor(title=" + this.title + ", subtitle=" + this.subtitle + ")";
        }
    }

    /**
     * Holds a single status string; equality is by that string alone.
     */
    public static final class StatusDescriptor extends ListDescriptor {
        private final String status;

        public StatusDescriptor(String str) {
            super();
            Intrinsics.checkNotNullParameter(str, "status");
            this.status = str;
        }

        public final String getStatus() {
            return this.status;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StatusDescriptor)) {
                return false;
            }
            StatusDescriptor descriptor = (StatusDescriptor) other;
            if (!Intrinsics.areEqual(this.status, descriptor.status)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.status.hashCode();
        }

        @Override
        public String toString() {
            return "StatusDescriptor(status=" + this.status + ")";
        }
    }

    /**
     * Empty-state row with a required title and subtitle; equality and hash follow the same
     * title-then-subtitle rule as SingleRowDescriptor.
     */
    public static final class EmptyStateDescriptor extends ListDescriptor {
        private final String subtitle;
        private final String title;

        public EmptyStateDescriptor(String str, String str2) {
            super();
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "subtitle");
            this.title = str;
            this.subtitle = str2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmptyStateDescriptor)) {
                return false;
            }
            EmptyStateDescriptor descriptor = (EmptyStateDescriptor) other;
            if (!Intrinsics.areEqual(this.title, descriptor.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, descriptor.subtitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.title.hashCode() * 31 + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            return "EmptyStateDescriptor(title=" + this.title + ", subtitle=" + this.subtitle + ")";
        }
    }

    /**
     * Private, so no class outside ListDescriptor can add a subtype.
     */
    private ListDescriptor() {
    }
}
