package unnamed;

/**
 * Truth of card template values: true, non-zero numbers and the string "true".
 */
public class DxValueUtils {
    public static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value instanceof String && "true".equalsIgnoreCase((String) value);
    }
}
