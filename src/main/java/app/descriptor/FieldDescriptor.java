/*
 * Immutable value type pairing a field name with a map of properties. The constructor is private,
 * so every instance comes from create, which always supplies an empty map. Equality and hashing
 * combine the name and the map, and toString prints only the map's values, not its keys.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map properties;

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor create(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof FieldDescriptor)) {
            FieldDescriptor that = (FieldDescriptor) other;
            boolean result;
            if (this.name.equals(that.name) && this.properties.equals(that.properties)) {
                result = true;
            } else {
                result = false;
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Combines the two hashes with a multiplier of 31: name "a" (hash 97) with an empty map (hash
     * 0) gives 97 * 31 + 0 = 3007.
     */
    public int hashCode() {
        int nameHash = this.name.hashCode();
        return nameHash * 31 + this.properties.hashCode();
    }

    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }
}
