/*
 * Declares an empty interface that only extends Kotlin's Function type.
 */
package api;

import kotlin.Function;
public interface ApiService extends Function {
}
