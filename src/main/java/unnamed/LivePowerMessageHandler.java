/*
 * Receives power messages for a live playback session and turns them into PlayerData updates and
 * session events. The constructor captures the session's PlayerData and three DeviceUtils2 flags,
 * then registers a listener with DataChangeNotifier. That listener drops messages whose topic
 * differs from the player's current topic and passes the rest to dispatchMessage, which branches
 * on the numeric message type. release() unregisters that same listener instance. updateShareData
 * and updateWatchCount write PlayerData first and then publish the value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.live.msg.PowerMessageUtils;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePowerMessageHandler {
    public final ILivePlaySession session;
    public final PlayerData playerData;
    /**
     * Role and feature flags are read once at construction, so later DeviceUtils2 changes do not
     * affect an existing handler.
     */
    public final boolean isHost;
    public final boolean useLocalStreamControl;
    public final boolean showAudienceEvents;

    /**
     * Kept in a field so release() can unregister the exact instance that was registered.
     */
    public final IDataChangedListener<PowerMessage> messageListener;

    public LivePowerMessageHandler(ILivePlaySession session) {
        this.session = session;
        playerData = session.getData();
        isHost = DeviceUtils2.isHost();
        useLocalStreamControl = DeviceUtils2.useLocalStreamControl();
        showAudienceEvents = DeviceUtils2.showAudienceEvents();

        messageListener = new IDataChangedListener<PowerMessage>() {
            @Override
            public void onDataChanged(@NonNull PowerMessage data) {
                // The topic is read again for every message, so a topic change in PlayerData takes
                // effect without registering again.
                String topic = playerData.getTopic();
                PowerMessage powerMessage = data;
                // A null message, or one for a different topic, is ignored.
                if (powerMessage == null || !TextUtils.equals(powerMessage.topic, topic)) {
                    return;
                }

                dispatchMessage(powerMessage);
            }
        };

        // Registered last, once every field the listener reads has been assigned.
        DataChangeNotifier.INSTANCE.register(messageListener);
    }

    public final void dispatchMessage(PowerMessage powerMessage) {
        boolean isShowSyncGroupMsgTips;
        String type;
        if (null == powerMessage) {
            return;
        }
        int messageType = powerMessage.type;
        // 20010 is handled for hosts only. It reads historyUserCount from the JSON payload (0 when
        // absent), dispatches it as a data event and stores it through updateWatchCount. Malformed
        // JSON is logged and the count is left unchanged.
        if (messageType == 20010) {
            if (isHost) {
                try {
                    // new String(bytes) decodes with the platform default charset, the same
                    // charset parseInteractionSetting names explicitly.
                    JSONObject json = new JSONObject(new String(powerMessage.data));
                    int watchCount = json.optInt("historyUserCount");
                    session.dispatchDataEvent(LiveDataType.LIVE_DATA_WATCH_COUNT, watchCount);
                    this.updateWatchCount(watchCount);
                } catch (JSONException e) {
                    LiveLog.log("[DataManager]: ", "online exception");
                }
            }
        } else if (messageType == 20021) { // 互动设置变化（点赞，评论...）
            LiveInteractionSettingObject result = parseInteractionSetting(powerMessage.data);
            isShowSyncGroupMsgTips = false;
            // The sync-group tips are shown only when the new disableSyncGroupMsg differs from the
            // current PlayerData value and comments are not disabled. For example, current false
            // with new true and disableComment false shows the tips; the same value, or
            // disableComment true, does not. The comparison runs before setInteractionSetting, so
            // it sees the old value.
            if (result != null) {
                isShowSyncGroupMsgTips = (result.disableSyncGroupMsg == playerData.isSyncGroupMsgDisabled() || result
                    .disableComment) ? false : true;
            }
            // A null result, from an empty payload or invalid JSON, is still stored and published
            // as the event value.
            playerData.setInteractionSetting(result);
            session.publishEvent(Event.PM_INTERACTION_SETTING_CHANGED, result);
            if (isShowSyncGroupMsgTips) {
                session.publishEvent(Event.PM_BARRAGE_SHOW_SYNC_GROUP_MSG_TIPS, null);
            }
        } else if (messageType == 20026) {
            if (showAudienceEvents) {
                session.publishEvent(Event.PM_USER_ENTER_ROOM, powerMessage);
            }
        } else if (messageType == 30001) {
            if (isHost) {
                session.publishEvent(Event.PM_ANCHOR_STATUS_CHANGE, null);
            }
        } else if (messageType == 10001) {
            // 10001 is forwarded for every role, together with the raw message.
            session.publishEvent(Event.PM_LIVE_STATUS, powerMessage);
        } else if (messageType == 10002) {
            // 10002 carries a system message that PowerMessageUtils reduces to a type name. Only
            // the two stream types act, and only for hosts.
            if (isHost) {
                type = new String(powerMessage.data);
                type = PowerMessageUtils.parseLiveSystemMessageType(type);
                if ("liveVideoStreamBreak".equals(type)) { // 停止推流
                    // With local stream control a break only marks the stream paused; otherwise
                    // the session's live state is set to 2.
                    if (useLocalStreamControl) {
                        playerData.setStreamPaused(true);
                    } else {
                        session.updateLiveState(2, "powerMsg leave");
                    }
                } else if ("liveVideoStreamRestore".equals(type)) { // 恢复推流
                    // A restore always sets live state 4, and it also clears the paused flag when
                    // local control is on, matching the break branch.
                    session.updateLiveState(4, "powerMsg back");
                    if (useLocalStreamControl) {
                        playerData.setStreamPaused(false);
                    }
                }
            }
        } else if (messageType == 100666) {
            // 100666 goes to PowerMessageParser together with the live info read through
            // session.getData() at this moment.
            PowerMessageParser.handleCustom(powerMessage, session.getData().getLiveInfo());
        } else if (messageType == 20050) {
            try {
                JSONObject json = new JSONObject(new String(powerMessage.data));
                // enableBarrage defaults to true, so a payload without it keeps barrage on. The
                // stored flag and the published value are its negation: for example, enableBarrage
                // false gives barrageDisabled true and an event value of true.
                boolean barrageDowngrade = json.optBoolean("enableBarrage", true);
                playerData.setBarrageDisabled(!barrageDowngrade);
                session.publishEvent(Event.PM_BARRAGE_DOWNGRADE, !barrageDowngrade);
            } catch (JSONException e) {
                LiveLog.log("barrage config exception");
            }
        } else if (messageType == 104) {
            if (showAudienceEvents) {
                session.publishEvent(Event.PM_PRAISE_COMBO, powerMessage);
            }
        }
    }

    public void updateShareData(String url, String title, String content, boolean showQrCode, boolean enablePosterShare) {
        playerData.setShareData(new LiveShareParam(url, title, content, showQrCode, enablePosterShare));
        session.publishEvent(Event.DATA_SHARE_DATA, playerData.getShareData());
    }

    public void updateWatchCount(int watchCount) {
        playerData.setWatchCount(watchCount);
        session.publishEvent(Event.DATA_WATCH_COUNT, watchCount);
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Static, so it uses no handler state. It returns null for an empty payload or for text that
     * is not valid JSON. Otherwise every flag defaults to false when absent, except
     * allowAudienceLinkMic, which defaults to true.
     */
    public static LiveInteractionSettingObject parseInteractionSetting(byte[] data) {
        LiveInteractionSettingObject settingObject = null;
        String text = new String(data, Charset.defaultCharset());
        if (TextUtils.isEmpty(text)) {
            return settingObject;
        }

        try {
            JSONObject json = new JSONObject(text);
            settingObject = new LiveInteractionSettingObject();
            settingObject.disableThumbup = json.optBoolean("disableThumbup");
            settingObject.disableComment = json.optBoolean("disableComment");
            settingObject.disableSyncGroupMsg = json.optBoolean("disableSyncGroupMsg");
            settingObject.enableWaterMask = json.optBoolean("enableWaterMask");
            settingObject.allowAudienceLinkMic = json.optBoolean("allowAudienceLinkMic", true);
            LiveLog.log("DataManager: disableThumbup=", settingObject.disableThumbup, ";disableComment="
                    , settingObject.disableComment, ";disableSyncGroupMsg=", settingObject.disableSyncGroupMsg,
                ";enableWaterMask=", settingObject.enableWaterMask, ";allowAudienceLinkMic=",
                settingObject.allowAudienceLinkMic);
        } catch (JSONException e) {
            LiveLog.log("DataManager live setting failed, ", e.toString());
        }

        return settingObject;
    }

    /**
     * Removes the listener the constructor registered; after this the handler stops getting
     * messages from DataChangeNotifier.
     */
    public void release() {
        DataChangeNotifier.INSTANCE.unregister(messageListener);
    }
}
