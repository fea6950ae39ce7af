package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** A Durbo container that sets its children one after another, across. */
public class HorizontalLayoutWidget extends DurboContainer {
    public HorizontalLayoutWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureLinear(false, widthMeasureSpec, heightMeasureSpec);
    }
}
