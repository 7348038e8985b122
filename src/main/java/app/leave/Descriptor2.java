/*
 * A closed set of screen states: a network error with three text fields, an empty state with no
 * data, and a summary holding an id plus a start and end date. The private constructor limits
 * subclasses to the three nested here. NetworkErrorDescriptor and SummaryDescriptor compare by
 * value, so two instances with equal fields are equal and hash alike. EmptyDescriptor keeps
 * identity equality.
 */
package app.leave;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Descriptor2 {
    private Descriptor2() {
    }

    public static final class NetworkErrorDescriptor extends Descriptor2 {
        private final String pullDown;
        private final String title;
        private final String subtitle;

        public NetworkErrorDescriptor(String pullDown, String title, String subtitle) {
            super();
            this.pullDown = pullDown;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Descriptor2.NetworkErrorDescriptor)) {
                return false;
            } else {
                Descriptor2.NetworkErrorDescriptor other = (Descriptor2.NetworkErrorDescriptor) o;
                if (!Intrinsics.areEqual(this.pullDown, other.pullDown)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.subtitle, other.subtitle);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the field hashes in the order pullDown, title, subtitle with the usual
            // multiply-by-31 step; hashCode is called on each field directly, so all three must be
            // non-null here.
            int result = this.pullDown.hashCode() * 31 + this.title.hashCode();
            return result * 31 + this.subtitle.hashCode();
        }

        @Override
        public String toString() {
            return "NetworkErrorDescriptor(pullDown=" + this.pullDown + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
        }
    }

    /**
     * Carries no fields and does not override equals, so two separate instances are never equal.
     */
    public static final class EmptyDescriptor extends Descriptor2 {
        public EmptyDescriptor() {
            super();
        }
    }

    public static final class SummaryDescriptor extends Descriptor2 {
        private final int id;
        private final Date startDate;
        private final Date endDate;

        public final Date getEndDate() {
            return this.endDate;
        }

        public final int getId() {
            return this.id;
        }

        public final Date getStartDate() {
            return this.startDate;
        }

        public SummaryDescriptor(int id, Date startDate, Date endDate) {
            super();
            this.id = id;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SummaryDescriptor)) {
                return false;
            } else {
                SummaryDescriptor other = (SummaryDescriptor) o;
                // The id is compared first as a primitive; the dates go through
                // Intrinsics.areEqual, which also treats two nulls as equal.
                if (this.id != other.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
                    return false;
                }
                return Intrinsics.areEqual(this.endDate, other.endDate);
            }
        }

        @Override
        public int hashCode() {
            // Example: id 2 gives 62 plus the start date hash, which is then multiplied by 31 and
            // added to the end date hash; a Date hash depends only on its millisecond value.
            int result = this.id * 31 + this.startDate.hashCode();
            return result * 31 + this.endDate.hashCode();
        }

        @Override
        public String toString() {
            return "SummaryDescriptor(id=" + this.id + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
        }
    }
}
