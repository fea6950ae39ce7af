package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** A Durbo container that sets its children one after another, down. */
public class VerticalLayoutWidget extends DurboContainer {
    public VerticalLayoutWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureLinear(true, widthMeasureSpec, heightMeasureSpec);
    }
}
