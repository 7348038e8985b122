package enums;

import java.util.HashMap;

/**
 * The constants of one enum, by name.
 */
public final class StateMap extends HashMap<String, Enum<?>> {
}
