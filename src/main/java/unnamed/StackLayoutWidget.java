package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** A Durbo container whose children lie over each other, each at its own "left" and "top". */
public class StackLayoutWidget extends DurboContainer {
    public StackLayoutWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureStacked(widthMeasureSpec, heightMeasureSpec, false, false);
    }
}
