/*
 * Int and long helpers for ranges: min and max, clamping a value into bounds, and building
 * descending, re-stepped and half-open progressions on top of the library IntProgression.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.Intrinsics;

abstract class RangeUtils extends RangeBuilders {
    public static int maxInt(int a, int b) {
        return a < b ? b : a;
    }

    public static long maxLong(long a, long b) {
        return a < b ? b : a;
    }

    public static int minInt(int a, int b) {
        return a > b ? b : a;
    }

    public static long minLong(long a, long b) {
        return a > b ? b : a;
    }

    /**
     * Clamps the value into [minimumValue, maximumValue], so 12 in 0..10 gives 10 and -3 gives 0.
     * Inverted bounds throw rather than pick one of the two.
     */
    public static int coerceInRange(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else {
            return value < minimumValue ? minimumValue : (value > maximumValue ? maximumValue : value);
        }
    }

    public static IntProgression downToRange(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static IntProgression stepRange(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        RangeBuilders.checkStep(step > 0, step);
        // Keeps the direction of the original progression: a descending progression given step 2
        // gets step -2 over the same first and last.
        return IntProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
    }

    public static IntRange untilRange(int from, int to) {
        // The half-open end becomes to - 1. When to is Integer.MIN_VALUE that subtraction would
        // overflow, so the shared empty range is returned instead.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }
}
