package com.alibaba.android.dingtalk.live.ui.audience.plugins.linkmic;

import android.app.Activity;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

import unnamed.StringResIds;
import unnamed.ToastUtils2;

/** A viewer's link-mic entry in the player's menu: its state and what a tap does. */
public final class LinkMicHandler {
    /** The live takes no link mic from viewers. */
    public static final int STATE_DISABLED = 0;
    /** The viewer may apply. */
    public static final int STATE_AVAILABLE = 1;
    /** The viewer is on link mic. */
    public static final int STATE_CONNECTED = 2;

    public interface EventCallback {
        void onPublishEvent(Event event, Object data);
    }

    private LinkMicHandler() {
    }

    public static int getLinkMicState(PlayerData data) {
        if (data == null) {
            return STATE_DISABLED;
        }
        if (data.isLinkMicConnected()) {
            return STATE_CONNECTED;
        }
        return data.isLinkMicAllowed() ? STATE_AVAILABLE : STATE_DISABLED;
    }

    /** Starts the link-mic call (apply, or manage the one running); a live that takes none says so. */
    public static void onLinkMicClick(Activity activity, PlayerData data, EventCallback callback) {
        if (getLinkMicState(data) == STATE_DISABLED) {
            ToastUtils2.showToast(StringResIds.dt_live_link_mic_not_allowed);
            return;
        }
        if (callback != null) {
            callback.onPublishEvent(Event.UI_START_LINK_MIC_CALL, null);
        }
    }
}
