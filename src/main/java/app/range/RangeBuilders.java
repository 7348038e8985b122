/*
 * Holds a shared check for step arguments and a factory that wraps two Comparable bounds in a
 * ComparableRange.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

abstract class RangeBuilders {
    /**
     * The caller passes the test it has already evaluated, and step is used only to build the
     * message.
     */
    public static final void checkStep(boolean isPositive, Number step) {
        Intrinsics.checkNotNullParameter(step, "step");
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
    }

    public static ClosedRange createRange(Comparable start, Comparable that) {
        Intrinsics.checkNotNullParameter(start, "<this>");
        Intrinsics.checkNotNullParameter(that, "that");
        return new ComparableRange(start, that);
    }
}
