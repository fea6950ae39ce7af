package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

/**
 * Parses JSON arrays; text that is not an array gives null.
 */
public class JsonArrayHelper {
    public static JSONArray parseArray(String text) {
        try {
            Object value = JSON.parse(text);
            return value instanceof JSONArray ? (JSONArray) value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
