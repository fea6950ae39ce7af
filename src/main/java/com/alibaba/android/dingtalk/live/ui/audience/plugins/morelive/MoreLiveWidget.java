package com.alibaba.android.dingtalk.live.ui.audience.plugins.morelive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "more lives" entry of a live room: a tap asks the room for its other lives. */
public class MoreLiveWidget extends TextView {

    public interface ClickMoreLiveListener {
        void onClickMoreLive();
    }

    public MoreLiveWidget(Context context) {
        this(context, null);
    }

    public MoreLiveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickMoreLiveListener(final ClickMoreLiveListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickMoreLive());
    }
}
