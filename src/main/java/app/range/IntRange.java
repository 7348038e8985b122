/*
 * Inclusive int range built as a step-1 progression, whose bounds are also exposed through
 * ClosedRange as boxed Integers. The shared EMPTY instance, 1..0, can be reached through the
 * static getter or through the Companion. As with the generic range, all empty ranges are equal
 * and hash to -1, while non-empty ranges compare and hash by first and last.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression implements ClosedRange {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange getEMPTY() {
        return EMPTY;
    }

    public Integer getEndInclusive() {
        return this.getLast();
    }

    public Integer getStart() {
        return this.getFirst();
    }

    public boolean contains(int value) {
        return this.getFirst() <= value && value <= this.getLast();
    }

    /**
     * Unboxes through Number, so passing a Comparable that is not a Number fails with a
     * ClassCastException.
     */
    public boolean contains(Comparable value) {
        return this.contains(((Number) value).intValue());
    }

    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.getFirst() != ((IntRange) other).getFirst() || this.getLast() != ((IntRange) other).getLast()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IntRange getEMPTY() {
            return IntRange.getEMPTY();
        }

        private Companion() {
        }
    }
}
