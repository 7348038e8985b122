/*
 * Describes the rows of a leave list as one of three kinds: an empty-state message, a filter row
 * with title and subtitle, or a row wrapping one leave request. Each kind compares and hashes by
 * its contents, so rebuilt rows carrying the same data are equal to the old ones.
 */
package app.approver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;

public abstract class ListItemDescriptor {

    public ListItemDescriptor(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Nested subclasses reach this private constructor through the public marker constructor,
     * passing null as the marker.
     */
    private ListItemDescriptor() {
    }

    public static final class EmptyStateDescriptor extends ListItemDescriptor {
        private final String title;

        public EmptyStateDescriptor(String title) {
            super(null);
            this.title = title;
        }

        // Bit 0 of the mask selects the default title "Empty"
        public EmptyStateDescriptor(String title, int mask, DefaultConstructorMarker marker) {
            // A mask of 1 gives the title "Empty" whatever title is passed, while a mask of 0
            // keeps the given title.
            this((mask & 1) != 0 ? "Empty" : title);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Titles are compared with a null-safe equality.
            if (!(other instanceof EmptyStateDescriptor) || !Intrinsics.areEqual(this.title, ((EmptyStateDescriptor) other).title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            return "EmptyStateDescriptor(title=" + this.title + ")";
        }
    }

    /**
     * A two-line row whose getters expose the title and subtitle strings as given.
     */
    public static final class FilterRowDescriptor extends ListItemDescriptor {
        private final String title;
        private final String subtitle;

        public FilterRowDescriptor(String title, String subtitle) {
            super(null);
            this.title = title;
            this.subtitle = subtitle;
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
            // Both title and subtitle must match for two filter rows to be equal.
            if (!(other instanceof FilterRowDescriptor) || !Intrinsics.areEqual(this.title, ((FilterRowDescriptor) other).title) || !Intrinsics.areEqual(this.subtitle, ((FilterRowDescriptor) other).subtitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the title hash times 31 plus the subtitle hash, consistent with equality
            // on both fields.
            return (this.title.hashCode() * 31) + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            return "FilterRowDescriptor(title=" + this.title + ", subtitle=" + this.subtitle + ")";
        }
    }

    public static final class LeaveRequestDescriptor extends ListItemDescriptor {
        private final ApproverLeaveRequestItem leave;

        public LeaveRequestDescriptor(ApproverLeaveRequestItem leave) {
            super(null);
            this.leave = leave;
        }

        public final ApproverLeaveRequestItem getLeave() {
            return this.leave;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality and the hash defer entirely to the wrapped request item's own equals and
            // hashCode.
            if (!(other instanceof LeaveRequestDescriptor) || !Intrinsics.areEqual(this.leave, ((LeaveRequestDescriptor) other).leave)) {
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
}
