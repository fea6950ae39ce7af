/*
 * Wraps an open-API call's name, calling activity and raw parameter map. Its typed getters fall
 * back when a value is absent or of another type.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/** A call of an open API by a mini-app or H5 page: the API's name, its page and its parameters. */
public class ApiRequest {
    public final String apiName;
    public final Activity activity;
    private final Map<String, Object> params;

    public ApiRequest(String apiName, Activity activity, Map<String, Object> params) {
        this.apiName = apiName;
        this.activity = activity;
        this.params = params;
    }

    public String getString(String key) {
        Object value = params.get(key);
        // Any non-null value becomes text, so the number 3 gives "3".
        return value == null ? null : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    public List<String> getList(String key) {
        return (List<String>) params.get(key);
    }

    public int getInt(String key, int defaultValue) {
        Object value = params.get(key);
        // Any Number is cut to an int, so 2.9 gives 2. A string "5" is not parsed and gives the
        // default.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = params.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
