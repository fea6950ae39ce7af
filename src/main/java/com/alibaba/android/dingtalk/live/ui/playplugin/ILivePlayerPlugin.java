package com.alibaba.android.dingtalk.live.ui.playplugin;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

import java.util.HashMap;

import unnamed.IntentExtras;
import unnamed.LiveRpcClient;

/**
 * What a player page takes from the kind of live it plays: whether likes and comments show, the
 * live's record from the server, and how a comment is sent into the live's room.
 */
public interface ILivePlayerPlugin {

    boolean shouldHidePraiseView();

    boolean shouldHideBarrage();

    /** True when the page was opened with a recording's address alone (no live): it plays that. */
    boolean checkParams();

    /** Fetches the live's record (its play address, title, anchor, comments' room) from the server. */
    void fetchLiveInfo(Callback<LiveInfoObject> callback);

    IBarragePlayerPlugin getBarragePlayerPlugin();

    /** Sends comments into the live's room. */
    interface IBarragePlayerPlugin {
        /** While false, a comment is also synced into the live's group chat. */
        void setDisableSyncGroupMsg(boolean disable);

        /** The callback hears true once the room took the comment. */
        void sendBarrage(String text, Callback<Boolean> callback);
    }

    /** Makes the plugin from the page's intent: the live's uuid and conversation, or a bare address. */
    final class Factory {
        private Factory() {
        }

        public static ILivePlayerPlugin create(Intent intent) {
            return new IntentPlugin(IntentExtras.getString(intent, "liveUuid"), IntentExtras.getString(intent, "cid"),
                    IntentExtras.getString(intent, "intent_extra_play_url"));
        }
    }

    /** The plugin of a live known by its uuid; a bare address has no room, so no likes or comments. */
    final class IntentPlugin implements ILivePlayerPlugin, IBarragePlayerPlugin {
        private final String liveUuid;
        private final String cid;
        private final String playUrl;
        private boolean disableSyncGroupMsg;

        IntentPlugin(String liveUuid, String cid, String playUrl) {
            this.liveUuid = liveUuid;
            this.cid = cid;
            this.playUrl = playUrl;
        }

        @Override
        public boolean shouldHidePraiseView() {
            return TextUtils.isEmpty(liveUuid);
        }

        @Override
        public boolean shouldHideBarrage() {
            return TextUtils.isEmpty(liveUuid);
        }

        @Override
        public boolean checkParams() {
            return TextUtils.isEmpty(liveUuid) && !TextUtils.isEmpty(playUrl);
        }

        @Override
        public void fetchLiveInfo(Callback<LiveInfoObject> callback) {
            LiveRpcClient.getLiveRecord2(cid, liveUuid, callback);
        }

        @Override
        public IBarragePlayerPlugin getBarragePlayerPlugin() {
            return shouldHideBarrage() ? null : this;
        }

        @Override
        public void setDisableSyncGroupMsg(boolean disable) {
            disableSyncGroupMsg = disable;
        }

        @Override
        public void sendBarrage(String text, final Callback<Boolean> callback) {
            SendLiveTextMsgReqModel request = new SendLiveTextMsgReqModel();
            request.uuid = liveUuid;
            request.cid = cid;
            request.content = text;
            request.extension = new HashMap<>();
            request.extension.put("syncGroupMsg", String.valueOf(!disableSyncGroupMsg && !TextUtils.isEmpty(cid)));
            LiveRpcClient.sendLiveTextMsg2(request, new Callback<SendLiveTextMsgRspModel>() {
                @Override
                public void onSuccess(SendLiveTextMsgRspModel response) {
                    callback.onSuccess(response != null);
                }

                @Override
                public void onException(String code, String reason) {
                    callback.onException(code, reason);
                }

                @Override
                public void onProgress(SendLiveTextMsgRspModel response, int progress) {
                }
            });
        }
    }
}
