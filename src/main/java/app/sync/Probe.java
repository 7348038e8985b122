/*
 * Declares lookups keyed by a threetenbp TemporalField that return a boolean, int, ValueRange or
 * long, plus resolution of a TemporalQuery.
 */
package app.sync;

import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ValueRange;

public interface Probe {
    boolean isValid(TemporalField prober);

    int getCount(TemporalField prober);

    ValueRange getResult(TemporalField prober);

    long getTimeout(TemporalField prober);

    Object resolve(TemporalQuery query);
}
