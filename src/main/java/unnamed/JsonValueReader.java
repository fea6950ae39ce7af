package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads typed values out of a JSON object.
 */
public class JsonValueReader {
    /** The value under key as an int: a number, or a string that parses as one; else the default. */
    public static int getInt(JSONObject data, String key, int defaultValue) {
        Object value = data == null ? null : data.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
