package unnamed;

import com.alibaba.fastjson.JSONObject;

/** Lays a card's dynamic data over its data: each field of the dynamic data replaces the card's, objects merged field by field. */
public final class JsonMerger {
    private JsonMerger() {
    }

    public static JSONObject merge(JSONObject dynamic, JSONObject base) {
        JSONObject merged = new JSONObject();
        if (base != null) {
            merged.putAll(base);
        }
        if (dynamic != null) {
            for (java.util.Map.Entry<String, Object> field : dynamic.entrySet()) {
                Object held = merged.get(field.getKey());
                if (held instanceof JSONObject && field.getValue() instanceof JSONObject) {
                    merged.put(field.getKey(), merge((JSONObject) field.getValue(), (JSONObject) held));
                } else {
                    merged.put(field.getKey(), field.getValue());
                }
            }
        }
        return merged;
    }
}
