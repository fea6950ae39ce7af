package unnamed;

import com.alibaba.fastjson.JSONObject;

/** A card formatted by its mini app's JS: the formatted data and the format's status. */
public class FormatResult extends FormatItem {
    public JSONObject data;
    public int status;
}
