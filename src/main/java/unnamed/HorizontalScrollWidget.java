package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.dingtalk.wave.card.durbo.DurboNativeHScrollLayout;
import com.alibaba.fastjson.JSONObject;

/** The scrolling wrapper of a horizontal layout: its child may be longer than it, and scrolls. */
public class HorizontalScrollWidget extends StackLayoutWidget {
    public HorizontalScrollWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    protected View createView() {
        return new DurboNativeHScrollLayout(getContext());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureStacked(widthMeasureSpec, heightMeasureSpec, true, false);
    }
}
