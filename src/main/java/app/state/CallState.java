/*
 * Three call states, plus a private lookup map built from values().
 */
package app.state;

import enums.EnumMaps;
import enums.StateMap;

public enum CallState {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final StateMap lookup = EnumMaps.fromValues(values());
}
