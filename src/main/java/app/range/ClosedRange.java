/*
 * Contract for an inclusive range with Comparable bounds, plus static helpers that implementations
 * call to test membership and emptiness.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean contains(Comparable value);

    public abstract static class RangeHelpers {
        /**
         * Both ends are inclusive, and a null value throws before any comparison is made.
         */
        public static boolean contains(ClosedRange range, Comparable value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }

        /**
         * The range holds nothing when its start compares greater than its end, e.g. start 5 and
         * end 3.
         */
        public static boolean isEmpty(ClosedRange range) {
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }
}
