/*
 * Extends Probe with operations returning a Rule: wrapping, scheduling by an amount in a
 * TemporalUnit, setting a field, and a long measured against another Rule.
 */
package app.sync;

import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalUnit;

public interface Rule extends Probe {

    Rule wrap(Wrapper wrap);

    Rule scheduleAt(long timestamp, TemporalUnit errorHandler);

    Rule scheduleAfter(long delay, TemporalUnit errorHandler);

    Rule setDuration(TemporalField property, long duration);

    long computeDelay(Rule s, TemporalUnit errorHandler);
}
