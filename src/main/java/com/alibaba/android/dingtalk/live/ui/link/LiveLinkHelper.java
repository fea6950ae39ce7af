package com.alibaba.android.dingtalk.live.ui.link;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.LiveNavigator;

/**
 * Makes the link of a live room from what the caller gives: the room id ("roomId"), the live
 * ("liveUuid") and its conversation ("cid"). With neither a room nor a live the caller hears "400".
 */
public class LiveLinkHelper {
    private final Activity activity;
    private final Bundle params;
    private final ApiEventListener<String> callback;

    public LiveLinkHelper(Activity activity, Bundle params, ApiEventListener<String> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    public void start() {
        String roomId = params == null ? null : params.getString("roomId");
        String liveUuid = params == null ? null : params.getString("liveUuid");
        String cid = params == null ? null : params.getString("cid");
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(roomId) && TextUtils.isEmpty(liveUuid)) {
            callback.onException("400", "no live room");
            return;
        }
        callback.onDataReceived(LiveNavigator.buildRoomUrl(roomId, liveUuid, cid));
    }
}
