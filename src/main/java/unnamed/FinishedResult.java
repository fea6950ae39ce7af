package unnamed;

import com.alibaba.fastjson.JSONObject;

/** An ability's run that has finished, with the data it hands back (none by default). */
public class FinishedResult extends AbilityResult {
    public final JSONObject data;

    public FinishedResult() {
        this(null);
    }

    public FinishedResult(JSONObject data) {
        this.data = data;
    }
}
