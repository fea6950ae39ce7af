/*
 * Builds a header map that carries the JVM's http.agent property as User-Agent, and can merge that
 * map into another map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Headers of a video request: the app's user agent. */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static Map<String, String> createHeaders() {
        Map<String, String> headers = new HashMap<>();
        String agent = System.getProperty("http.agent");
        // When the property is unset the map stays empty, so no User-Agent is added.
        if (agent != null) {
            headers.put("User-Agent", agent);
        }
        return headers;
    }

    public static void applyHeaders(Map<String, String> params) {
        // putAll replaces any User-Agent that params already holds.
        params.putAll(createHeaders());
    }
}
