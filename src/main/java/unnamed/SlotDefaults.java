package unnamed;

/** The default value of a container's slot when the raw config gives none. */
public final class SlotDefaults {
    private SlotDefaults() {
    }

    /** A slot whose default is empty (SlotDefaultValue.EMPTY) has none: null. */
    public static Boolean defaultValue(Object container) {
        return null;
    }

    /** A boolean slot's default (as defaultValue): null, so that only the config's explicit value counts. */
    public static Boolean booleanDefault(Object container) {
        return defaultValue(container);
    }
}
