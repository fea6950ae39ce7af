package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The query parameters of a page URL. */
public final class UrlParams {
    private UrlParams() {
    }

    /** Each query parameter, by name, as its (first) text value. */
    public static Map<String, Object> parseQuery(Uri uri) {
        Map<String, Object> params = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The parameters as a page's initial parameters; with decode, a text value that is a URL-encoded
     * form is decoded.
     */
    public static Map<String, Object> convertParams(Map<String, Object> params, boolean decode) {
        Map<String, Object> converted = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (decode && value instanceof String) {
                value = Uri.decode((String) value);
            }
            converted.put(entry.getKey(), value);
        }
        return converted;
    }
}
