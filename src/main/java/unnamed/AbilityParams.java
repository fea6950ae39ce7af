package unnamed;

import com.alibaba.fastjson.JSONObject;

/** The parameters a card's view gives an ability, as a JSON object. */
public class AbilityParams {
    private final JSONObject params;

    public AbilityParams(JSONObject params) {
        this.params = params;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getString(String key) {
        return params == null ? null : params.getString(key);
    }
}
