package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** The size of a node in a stack layout, and its place in it ("left", "top"). */
public class StackLayoutParams extends DimensionParser {
    public int left;
    public int top;

    public static StackLayoutParams parseStack(Context context, JSONObject layout) {
        StackLayoutParams params = new StackLayoutParams();
        params.read(context, layout);
        if (layout != null) {
            params.left = Math.max(0, parse(context, layout.getString("left")));
            params.top = Math.max(0, parse(context, layout.getString("top")));
        }
        return params;
    }
}
