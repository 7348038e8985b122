/*
 * A single-method transform from one Rule to another, accepted by Rule.wrap.
 */
package app.sync;

public interface Wrapper {
    Rule apply(Rule wrapper);
}
