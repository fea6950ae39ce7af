package unnamed;

import org.json.JSONObject;

import java.util.Map;

/** The space context that a page gives (a JSON object of texts). */
public final class SpaceContextParser {
    private SpaceContextParser() {
    }

    public static Map<String, String> parse(JSONObject object) {
        return com.alibaba.lightapp.runtime.Plugin.jsonObjectToMap(object);
    }
}
