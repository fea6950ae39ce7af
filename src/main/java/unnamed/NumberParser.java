/*
 * Converts boxed values and text to primitives without throwing on null or malformed input. The
 * parse methods trim the text, then fall back to a default, 0 unless one is given, when the text
 * is null or not a number. Many of the other members are aliases that route to parseInt or
 * parseLong. Boolean text counts as true for "1" or for "true" in any case.
 */
package unnamed;

/** Null-safe unboxing and lenient parsing of numbers and flags. */
public final class NumberParser {
    private NumberParser() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static long toLong(String value) {
        return parseLong(value, 0L);
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    /**
     * Example: "  42 " trims to 42, while "4.2", an empty text or a number beyond int range throws
     * NumberFormatException and returns defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Never returns null: a missing or malformed text gives 0L, boxed.
     */
    public static Long parse(String value) {
        return parseLong(value, 0L);
    }

    public static float parseFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Example: " TRUE " and "1" give true; "yes", "2" and null give false.
     */
    public static boolean parseBoolean(String value) {
        return value != null && ("1".equals(value.trim()) || Boolean.parseBoolean(value.trim()));
    }

    public static int toInt(String value) {
        return parseInt(value, 0);
    }

    public static long longValue(Long value) {
        return value == null ? 0L : value;
    }

    /** True only for a non-null true. */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** True only for Boolean.TRUE. */
    public static boolean isSuccess(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean toBoolean(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    /** The value, with null read as false. */
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }
}
