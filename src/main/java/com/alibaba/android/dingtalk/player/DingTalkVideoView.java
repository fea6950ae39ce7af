/*
 * Provides the live module's video view, which is a plain BaseDingTalkVideoView built from a
 * Context.
 */
package com.alibaba.android.dingtalk.player;

import android.content.Context;

import com.alibaba.android.dingtalk.livebase.player.BaseDingTalkVideoView;

/** The live module's video view. */
public class DingTalkVideoView extends BaseDingTalkVideoView {
    public DingTalkVideoView(Context context) {
        super(context);
    }
}
