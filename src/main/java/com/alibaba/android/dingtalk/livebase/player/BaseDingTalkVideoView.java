package com.alibaba.android.dingtalk.livebase.player;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that a video plays in, made by LiveInterface.createVideoView. */
public class BaseDingTalkVideoView extends FrameLayout {
    public BaseDingTalkVideoView(Context context) {
        super(context);
    }
}
