package enums;

public final class EnumMaps {
    private EnumMaps() {
    }

    /**
     * Maps each constant's name to the constant.
     */
    public static StateMap fromValues(Enum<?>[] values) {
        StateMap map = new StateMap();
        for (Enum<?> value : values) {
            map.put(value.name(), value);
        }
        return map;
    }
}
