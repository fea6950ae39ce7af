package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.dingtalk.wave.card.durbo.DurboNativeVScrollLayout;
import com.alibaba.fastjson.JSONObject;

/** The scrolling wrapper of a vertical layout: its child may be longer than it, and scrolls. */
public class VerticalScrollWidget extends StackLayoutWidget {
    public VerticalScrollWidget(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }

    @Override
    protected View createView() {
        return new DurboNativeVScrollLayout(getContext());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureStacked(widthMeasureSpec, heightMeasureSpec, false, true);
    }
}
