/*
 * Public entry point for the range builders and numeric helpers. Each method forwards its
 * arguments unchanged to RangeBuilders or RangeUtils, and neither of those classes is declared
 * public.
 */
package app.range;

import kotlin.ranges.IntProgression;

public abstract class RangesKt extends RangeUtils {
    public static ClosedRange createRange(Comparable start, Comparable endInclusive) {
        return RangeBuilders.createRange(start, endInclusive);
    }

    public static int maxInt(int a, int b) {
        return RangeUtils.maxInt(a, b);
    }

    public static long maxLong(long a, long b) {
        return RangeUtils.maxLong(a, b);
    }

    public static int minInt(int a, int b) {
        return RangeUtils.minInt(a, b);
    }

    public static long minLong(long a, long b) {
        return RangeUtils.minLong(a, b);
    }

    public static int coerceInRange(int value, int minimumValue, int maximumValue) {
        return RangeUtils.coerceInRange(value, minimumValue, maximumValue);
    }

    /**
     * For example, downToRange(5, 1) gives the descending progression 5, 4, 3, 2, 1.
     */
    public static IntProgression downToRange(int from, int to) {
        return RangeUtils.downToRange(from, to);
    }

    public static IntProgression stepRange(IntProgression progression, int step) {
        return RangeUtils.stepRange(progression, step);
    }

    /**
     * For example, untilRange(0, 3) gives 0..2, because the upper bound is excluded.
     */
    public static IntRange untilRange(int from, int to) {
        return RangeUtils.untilRange(from, to);
    }
}
