/*
 * Generic inclusive range over two non-null Comparable bounds that hands contains and isEmpty to
 * the ClosedRange helpers. Equality treats any two empty ranges as equal whatever their bounds,
 * and hashCode keeps to that rule by returning -1 for every empty range.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

class ComparableRange implements ClosedRange {
    private final Comparable start;
    private final Comparable endInclusive;

    public ComparableRange(Comparable start, Comparable endInclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isEmpty() {
        return ClosedRange.RangeHelpers.isEmpty(this);
    }

    public boolean contains(Comparable value) {
        return ClosedRange.RangeHelpers.contains(this, value);
    }

    /**
     * Two ranges are equal when both are empty, or when their starts and ends are equal. For
     * example 5..3 equals 9..1, while 1..3 equals only 1..3. Comparing 1..3 with 5..3 has one
     * non-empty side, so the bounds are compared and differ.
     */
    public boolean equals(Object other) {
        if (other instanceof ComparableRange) {
            if (!this.isEmpty() || !((ComparableRange) other).isEmpty()) {
                boolean result;
                if (Intrinsics.areEqual(this.getStart(), ((ComparableRange) other).getStart()) && Intrinsics.areEqual(this.getEndInclusive(), ((ComparableRange) other).getEndInclusive())) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public Comparable getStart() {
        return this.start;
    }

    /**
     * Every empty range shares -1 because equals ignores the bounds of empty ranges. Hashing the
     * bounds of an empty range would give equal ranges different hashes.
     */
    public int hashCode() {
        return this.isEmpty() ? -1 : this.getStart().hashCode() * 31 + this.getEndInclusive().hashCode();
    }

    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    public String toString() {
        return this.getStart() + ".." + this.getEndInclusive();
    }
}
