/*
 * Turns JSON object text into a map of strings with org.json, and writes such a map back as object
 * text. Blank input and text that doesn't parse as an object both give an empty map; the parse
 * failure is logged and not thrown.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads a JSON object of strings into a map; blank or broken JSON gives an empty map. */
public final class JsonMapParser {
    private JsonMapParser() {
    }

    public static Map<String, String> parseStringMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils4.isBlank(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns each value into text, so the number 5 is stored as "5".
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so a failure leaves the map with no
            // keys at all.
            ConfLogger.info("JsonMapParser", "not a JSON object: " + e.getMessage());
        }
        return map;
    }

    public static String toJson(java.util.Map<String, String> map) {
        return new org.json.JSONObject(map).toString();
    }
}
