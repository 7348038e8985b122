/*
 * Holds an optional non-null value: of rejects null with a NullPointerException, ofNullable turns
 * null into an empty instance, and get throws NoSuchElementException when nothing is held.
 */
package perf.util;

import java.util.NoSuchElementException;

public final class OptionalValue {

    private final Object value;

    public static OptionalValue empty() {
        return new OptionalValue();
    }

    public static OptionalValue ofNullable(Object value) {
        if (value == null){
            return OptionalValue.empty();
        } else {
            return of(value);
        }
    }

    private OptionalValue() {
        this.value = null;
    }

    private OptionalValue(Object fromApi) {
        if (fromApi != null) {
            this.value = fromApi;
        } else {
            throw new NullPointerException("value for optional is empty.");
        }
    }

    public static OptionalValue of(Object value) {
        return new OptionalValue(value);
    }

    public Object get() {
        // An empty instance holds null, so a null field is what marks absence.
        Object value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return value;
        }
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
