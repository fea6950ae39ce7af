package com.alibaba.android.dingtalk.live.player.half;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import unnamed.LiveEnterParams;

/**
 * The live's half view in a chat's float window: it shows the live's title, and tells its status
 * listener when the live it shows has stopped or ended (the play object's status).
 */
public class HalfViewV2 extends FrameLayout {
    /** The play object's status of a live that runs; 2 and up are its ends. */
    private static final int STATUS_LIVING = 1;
    private static final int STATUS_STOPPED = 2;

    private final TextView titleView;
    private LiveEnterParams enterParams;
    private boolean autoPlay;
    private LivePlayObject playObject;
    private String conversationId;
    private LiveStatusListener liveStatusListener;

    public HalfViewV2(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setup(LiveEnterParams params, boolean autoPlay) {
        this.enterParams = params;
        this.autoPlay = autoPlay;
        if (params != null) {
            show(params.livePlayObject);
        }
    }

    public void refresh(LivePlayObject livePlayObject, String cid) {
        this.conversationId = cid;
        show(livePlayObject);
        if (livePlayObject == null || liveStatusListener == null || livePlayObject.status <= STATUS_LIVING) {
            return;
        }
        if (livePlayObject.status == STATUS_STOPPED) {
            liveStatusListener.onStop();
        } else {
            liveStatusListener.onFinish();
        }
    }

    public void setLiveStatusListener(LiveStatusListener listener) {
        this.liveStatusListener = listener;
    }

    /** The float window is gone: the view lets its live go. */
    public void onFloatWindowDestroy() {
        playObject = null;
        titleView.setText(null);
    }

    private void show(LivePlayObject livePlayObject) {
        playObject = livePlayObject;
        titleView.setText(livePlayObject == null ? null : livePlayObject.title);
    }
}
