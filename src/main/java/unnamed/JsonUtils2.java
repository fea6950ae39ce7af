package unnamed;

import com.alibaba.fastjson.JSON;

/** JSON text of a value. */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static String toJsonString(Object value) {
        return JSON.toJSONString(value);
    }
}
