/*
 * Declares resolve, which maps a Source, exposing one get() value, to an Object.
 */
package app.callbacks;

public interface Resolver {
    Object resolve(Source source);

    public interface Source {
        Object get();
    }
}
