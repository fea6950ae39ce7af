package unnamed;

import java.util.Map;

/** Null-safe map checks. */
public final class AppConfig {
    private AppConfig() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** The value as JSON (a map as an object); null for none. */
    public static com.alibaba.fastjson.JSON toJson(Object value) {
        if (value == null) {
            return null;
        }
        final String text = com.alibaba.fastjson.JSON.toJSONString(value);
        return new com.alibaba.fastjson.JSON() {
            @Override
            public String toJSONString() {
                return text;
            }
        };
    }
}
