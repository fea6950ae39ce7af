package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** The size of a node in a vertical, horizontal or flow layout. */
public class LinearLayoutParams extends DimensionParser {
    public static LinearLayoutParams parseLinear(Context context, JSONObject layout) {
        LinearLayoutParams params = new LinearLayoutParams();
        params.read(context, layout);
        return params;
    }
}
