package unnamed;

import android.content.Intent;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/** The replay played: its live, from the opening intent, the anchor's nick and whether its room is entered. */
public class ReplayData {
    public String uuid;
    public String cid;
    public LiveInfoObject liveInfo;
    public long userId;
    public String userNick;
    private boolean roomEntered;
    private Object playConfig;

    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        uuid = intent.getStringExtra("liveUuid");
        cid = intent.getStringExtra("cid");
        roomId = intent.getStringExtra("roomId");
        Object info = intent.getSerializableExtra("intent_extra_live_info");
        if (info instanceof LiveInfoObject) {
            liveInfo = (LiveInfoObject) info;
            userId = liveInfo.anchorId;
        }
    }

    public boolean isRoomEntered() {
        return roomEntered;
    }

    public void setRoomEntered(boolean roomEntered) {
        this.roomEntered = roomEntered;
    }

    public Object getPlayConfig() {
        return playConfig;
    }

    public void setPlayConfig(Object playConfig) {
        this.playConfig = playConfig;
    }

    /** A replay takes the live's pushes only while its live is still on (status 1). */
    public boolean needSubscribePm() {
        return liveInfo != null && liveInfo.status == 1;
    }

    // the page's state of the replay and what the live config says of its playing
    /** The web page of the replay, opened when its record cannot be had. */
    public String jumpUrl;
    /** The live's room (from the opening intent). */
    public String roomId;
    public com.alibaba.android.dingtalk.livebase.model.LiveRoomInfoObject roomInfo;
    /** What the share panel may offer for the replay (a share page's config), when the opener gives one. */
    public Object shareConfig;
    private PlayPermissionResult playPermission;
    private Object extraConfig;
    private int backgroundColor;
    private boolean hardwareAvc;
    private boolean hardwareHevc;
    private boolean firstFrameRendered;
    private boolean projecting;
    private boolean inMultiWindow;
    private boolean audioOnly;

    public long getAnchorId() {
        return liveInfo != null ? liveInfo.anchorId : userId;
    }

    /** Whether the server lets the user play the replay; null while it has not said. */
    public PlayPermissionResult getPlayPermission() {
        return playPermission;
    }

    /** The replay's public page, shared as its link. */
    public String getShareUrl() {
        return liveInfo == null ? null : liveInfo.publicLandingUrl;
    }

    /** A replay without pictures plays its sound only; no record says so yet, so each has pictures. */
    public boolean isAudioOnly() {
        return audioOnly;
    }

    public void setExtraConfig(Object extraConfig) {
        this.extraConfig = extraConfig;
    }

    /** Seconds after the start at which the video's colour is read for the page's background: 3 unless the config says. */
    public int getColorPickDelaySeconds() {
        if (extraConfig instanceof java.util.Map) {
            Object seconds = ((java.util.Map<?, ?>) extraConfig).get("colorPickDelaySeconds");
            if (seconds != null) {
                return NumberParser.parseInt(String.valueOf(seconds), 3);
            }
        }
        return 3;
    }

    /** The config's background colour behind the video. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** The config's hardware decoding of H.264 and H.265, as {"avc":..,"hevc":..}. */
    public void setHardwareDecodeConfig(String config) {
        com.alibaba.android.dingtalk.live.player.ConfigBinder.HardwareDecodeConfig decode =
                com.alibaba.android.dingtalk.live.player.ConfigBinder.toHardwareDecodeConfig(config);
        hardwareAvc = decode.avcDecode;
        hardwareHevc = decode.hevcDecode;
    }

    public boolean isHardwareDecodeEnabled() {
        return hardwareAvc;
    }

    public boolean isH265HardwareDecodeEnabled() {
        return hardwareHevc;
    }

    public void onFirstFrameRendered() {
        firstFrameRendered = true;
    }

    public boolean isFirstFrameRendered() {
        return firstFrameRendered;
    }

    public void setProjecting(boolean projecting) {
        this.projecting = projecting;
    }

    public boolean isProjecting() {
        return projecting;
    }

    public void setInMultiWindow(boolean inMultiWindow) {
        this.inMultiWindow = inMultiWindow;
    }

    public boolean isInMultiWindow() {
        return inMultiWindow;
    }
}
