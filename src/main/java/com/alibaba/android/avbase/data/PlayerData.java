/*
 * Holds the state of one played live as plain fields that the scene's plugins set and read. Most
 * getters return a field as it was set, while a few derive their value from other fields. Several
 * fields are reached through more than one accessor name, and these names all read or write the
 * same field. getLiveUuid, getAnchorId, getLiveTitle and isAnchor fall back from a set value to
 * the live's detail or play object. Some setters also copy their value into the shared settings
 * object, which keeps that object in step with these fields.
 */
package com.alibaba.android.avbase.data;

/** What the player holds about the live it plays: what one call sets, later calls read. */
public class PlayerData {
    private String liveUuid;
    private String anchorId;
    private String orgId;
    /**
     * Starts as an empty map, and getTrackArgs returns this same map, so callers add their
     * tracking arguments straight into it.
     */
    private java.util.Map<String,String> trackArgs = new java.util.HashMap<>();
    private int backgroundColorSeconds;
    private int backgroundColor;
    /**
     * Read by getCurrentUrlInfo, getUrlInfo and getClarity and written by setCurrentUrlInfo and
     * setUrlInfo; all five accessors touch this one field.
     */
    private unnamed.UrlInfo currentUrlInfo;
    /**
     * isProjecting, isProjection and isCasting all read this one flag, so each of them reflects
     * the last setProjecting call.
     */
    private boolean projecting;
    /**
     * getCid, getConversationId and getGroupId all return this field.
     */
    private String cid;
    private boolean cameraOpen;
    /**
     * Starts as a new LiveSettingState. setLinkMicActive, setLiveStateInfo, setVideoWidth,
     * setVideoHeight and setPlayerActive also push their values into it, and setLiveSettingState
     * replaces it.
     */
    private unnamed.LiveSettingState settingState = new unnamed.LiveSettingState();
    /**
     * Source of getLiveInfo, and through it of the detail-based anchor, title and replay-sharing
     * lookups; it stays null until setLiveDetail or setLiveDetailObject is called.
     */
    private com.alibaba.android.avbase.data.LiveDetailObject liveDetail;
    private String streamUuid;
    private int liveState;
    private com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject interactionSetting;
    private boolean anchor;
    private boolean enableSmallViewOpt;
    private com.alibaba.android.avbase.scene.LiveType liveType;
    private Object createLiveInfo;
    private boolean linkMicActive;
    private boolean beautyOn;
    private String peerUserId;
    private boolean fromMcs;
    private boolean fromClassroom;
    private String videoPath;
    private boolean fans;
    private Object configProfile;
    private int muteStatus;
    private com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject customExtension;
    private String sourceUrl;
    /**
     * Fallback source of the uuid, anchor and title. Besides its setter, setEnterParams replaces
     * it when the enter params carry a play object.
     */
    private com.alibaba.android.dingtalk.livebase.model.LivePlayObject livePlayObject;
    private unnamed.LiveStateInfo liveStateInfo;
    private boolean liveEndReceived;
    private long waitTime;
    private Object hardwareDecodeConfig;
    private Object sceneConfig;
    private Object barrageConfig;
    private Object flag;
    private Object extraConfig;
    private boolean multiLinkMic;
    private long uv;
    private long praiseCount;
    private boolean landscape;
    private boolean multiLinkMicLocal;
    private boolean artc;
    private boolean clipStarted;
    private Boolean waterMaskEnabled;
    private boolean playerError;
    private Object streamInfo;
    private boolean hardwareAvc;
    private Object playConfig;
    private Object playPolicy;
    private Object playOptions;
    private int watchCount;
    private int orientation;
    private int requestedOrientation;
    private boolean liveMode;
    private int videoWidth;
    private int videoHeight;
    private unnamed.LiveEnterParams enterParams;
    private boolean playerActive;
    private boolean fillScreen;
    /**
     * The single MirrorInfo of this player. Callers change it in place through setEnabled, because
     * the field itself has no setter.
     */
    private MirrorInfo mirrorInfo = new MirrorInfo();
    private int statusBarStyle;
    private boolean portraitForced;
    private unnamed.PlayPermissionResult linkMicPermission;
    /**
     * Starts empty, and getLinkMicUserIds returns this same list, so callers fill or clear it in
     * place.
     */
    private java.util.List<Long> linkMicUserIds = new java.util.ArrayList<>();
    private boolean linkMicAllowed;
    private boolean overlayView;
    private boolean linkMicConnected;
    private boolean videoEnabled;
    private boolean audioMuted;
    /**
     * Created here and returned as the same object by getPlayerState; there is no setter that
     * replaces it.
     */
    private PlayerState playerState = new PlayerState();
    private int windowState;

    /** The uuid set, else the uuid of the live played. */
    public String getLiveUuid() {
        // A set uuid takes priority, even over a play object set later. The play object's uuid
        // counts only while the set uuid is null, and with neither present the result is null.
        if (liveUuid != null) {
            return liveUuid;
        }
        return livePlayObject == null ? null : livePlayObject.uuid;
    }

    /**
     * Another name for getLiveUuid, as is getTopic; all three follow the same fallback.
     */
    public String getLiveId() {
        return getLiveUuid();
    }

    public void setLiveUuid(String liveUuid) {
        this.liveUuid = liveUuid;
    }

    /** The anchor of the live: the one of its detail, else the one it was opened with. */
    public String getAnchorId() {
        // Looks up the anchor in order: a set anchorId first, then the detail's anchorId, then the
        // play object's anchor. An id of 0 counts as absent, so with detail id 0 and play anchor
        // 42 the result is "42".
        if (anchorId == null && getLiveInfo() != null && getLiveInfo().anchorId != 0L) {
            return String.valueOf(getLiveInfo().anchorId);
        }
        if (anchorId == null && livePlayObject != null && livePlayObject.anchor != 0L) {
            return String.valueOf(livePlayObject.anchor);
        }
        // Reached when anchorId is set, or when neither source has a non-zero id; in the second
        // case the result is null.
        return anchorId;
    }

    public String getOrgId() {
        return orgId;
    }

    public java.util.Map<String,String> getTrackArgs() {
        return trackArgs;
    }

    public int getBackgroundColorSeconds() {
        return backgroundColorSeconds;
    }

    public void setBackgroundColorSeconds(int backgroundColorSeconds) {
        this.backgroundColorSeconds = backgroundColorSeconds;
    }

    public int getDefaultBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public unnamed.UrlInfo getCurrentUrlInfo() {
        return currentUrlInfo;
    }

    public unnamed.UrlInfo getUrlInfo() {
        return currentUrlInfo;
    }

    public void setCurrentUrlInfo(unnamed.UrlInfo currentUrlInfo) {
        this.currentUrlInfo = currentUrlInfo;
    }

    public void setUrlInfo(unnamed.UrlInfo currentUrlInfo) {
        this.currentUrlInfo = currentUrlInfo;
    }

    public boolean isProjecting() {
        return projecting;
    }

    public boolean isProjection() {
        return projecting;
    }

    public void setProjecting(boolean projecting) {
        this.projecting = projecting;
    }

    public String getCid() {
        return cid;
    }

    public String getConversationId() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        this.cameraOpen = cameraOpen;
    }

    public unnamed.LiveSettingState getSettingState() {
        return settingState;
    }

    public unnamed.LiveSettingState getLiveSettings() {
        return settingState;
    }

    public com.alibaba.android.avbase.data.LiveDetailObject getLiveDetail() {
        return liveDetail;
    }

    public void setLiveDetail(com.alibaba.android.avbase.data.LiveDetailObject liveDetail) {
        this.liveDetail = liveDetail;
    }

    public void setLiveDetailObject(com.alibaba.android.avbase.data.LiveDetailObject liveDetail) {
        this.liveDetail = liveDetail;
    }

    public String getStreamUuid() {
        return streamUuid;
    }

    /**
     * Returns the int set by setLiveState(int). The overload setLiveState(LiveStateInfo) sets
     * liveStateInfo instead and leaves this value alone.
     */
    public int getLiveStatus() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setInteractionSetting(com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject interactionSetting) {
        this.interactionSetting = interactionSetting;
    }

    /** The user watches their own live (as FunctionsPlugin and FavorPlugin tell the anchor). */
    public boolean isAnchor() {
        // True when the anchor flag is set, or when the current user's uid, turned into a string,
        // equals getAnchorId. With no anchor known, getAnchorId is null and the uid comparison is
        // false.
        return anchor || String.valueOf(unnamed.CurrentUserProvider.getUid()).equals(getAnchorId());
    }

    public void setEnableSmallViewOpt(boolean enableSmallViewOpt) {
        this.enableSmallViewOpt = enableSmallViewOpt;
    }

    public com.alibaba.android.avbase.scene.LiveType getLiveType() {
        return liveType;
    }

    public void setLiveType(com.alibaba.android.avbase.scene.LiveType liveType) {
        this.liveType = liveType;
    }

    public Object getCreateLiveInfo() {
        return createLiveInfo;
    }

    public boolean isLinkMicActive() {
        return linkMicActive;
    }

    public boolean isLinkMicOn() {
        return linkMicActive;
    }

    public boolean isInLinkMic() {
        return linkMicActive;
    }

    public void setLinkMicActive(boolean linkMicActive) {
        // Also copies the flag into settingState, so plugins that read the shared settings see the
        // same link-mic state. isLinkMicActive, isLinkMicOn and isInLinkMic all read this field.
        this.linkMicActive = linkMicActive;
        settingState.setLinkMicActive(linkMicActive);
    }

    /**
     * setBeautyEnabled and setBeautyOn both write the same beautyOn flag.
     */
    public void setBeautyEnabled(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    /**
     * isFromMcs and isMcsLive read the same flag that setFromMcs writes.
     */
    public boolean isFromMcs() {
        return fromMcs;
    }

    public boolean isMcsLive() {
        return fromMcs;
    }

    public void setFromMcs(boolean fromMcs) {
        this.fromMcs = fromMcs;
    }

    public boolean isClassroom() {
        return fromClassroom;
    }

    public void setFromClassroom(boolean fromClassroom) {
        this.fromClassroom = fromClassroom;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isFans() {
        return fans;
    }

    public Object getConfigProfile() {
        return configProfile;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject getCustomExtension() {
        return customExtension;
    }

    public void setCustomExtension(com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject customExtension) {
        this.customExtension = customExtension;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSource(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public com.alibaba.android.dingtalk.livebase.model.LivePlayObject getLivePlayObject() {
        return livePlayObject;
    }

    public com.alibaba.android.dingtalk.livebase.model.LivePlayObject getPlayObject() {
        return livePlayObject;
    }

    public void setLivePlayObject(com.alibaba.android.dingtalk.livebase.model.LivePlayObject livePlayObject) {
        this.livePlayObject = livePlayObject;
    }

    public void setLiveStateInfo(unnamed.LiveStateInfo liveStateInfo) {
        this.liveStateInfo = liveStateInfo;
        // Also mirrored into settingState. setLiveState(LiveStateInfo) routes through this setter
        // too, so both calls have the same effect.
        settingState.setLiveStateInfo(liveStateInfo);
    }

    public void setLiveEndReceived(boolean liveEndReceived) {
        this.liveEndReceived = liveEndReceived;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setHardwareDecodeConfig(Object hardwareDecodeConfig) {
        this.hardwareDecodeConfig = hardwareDecodeConfig;
    }

    public void setSceneConfig(Object sceneConfig) {
        this.sceneConfig = sceneConfig;
    }

    public void setBarrageConfig(Object barrageConfig) {
        this.barrageConfig = barrageConfig;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setExtraConfig(Object extraConfig) {
        this.extraConfig = extraConfig;
    }

    /**
     * isMultiLinkMicEnabled, isMultiLinkMicInRoom and isMultiLinkMic all read the one flag that
     * setMultiLinkMic writes; multiLinkMicLocal is a separate field.
     */
    public boolean isMultiLinkMicEnabled() {
        return multiLinkMic;
    }

    public boolean isMultiLinkMicInRoom() {
        return multiLinkMic;
    }

    public void setMultiLinkMic(boolean multiLinkMic) {
        this.multiLinkMic = multiLinkMic;
    }

    public void setUv(long uv) {
        this.uv = uv;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setMultiLinkMicLocal(boolean multiLinkMicLocal) {
        this.multiLinkMicLocal = multiLinkMicLocal;
    }

    public boolean isArtc() {
        return artc;
    }

    public boolean isClipStarted() {
        return clipStarted;
    }

    public void setWaterMaskEnabled(Boolean waterMaskEnabled) {
        this.waterMaskEnabled = waterMaskEnabled;
    }

    public void setPlayerError(boolean playerError) {
        this.playerError = playerError;
    }

    public Object getStreamInfo() {
        return streamInfo;
    }

    public boolean isHardwareAvc() {
        return hardwareAvc;
    }

    public void setPlayConfig(Object playConfig) {
        this.playConfig = playConfig;
    }

    public void setPlayPolicy(Object playPolicy) {
        this.playPolicy = playPolicy;
    }

    public void setPlayOptions(Object playOptions) {
        this.playOptions = playOptions;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns the requested orientation, not the value given to setOrientation, which is stored in
     * a separate field.
     */
    public int getScreenOrientation() {
        return requestedOrientation;
    }

    public void setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    public boolean getLiveMode() {
        return liveMode;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        // Passes both dimensions on every call. For example, after setVideoWidth(1280) and before
        // setVideoHeight, settingState sees a width of 1280 with the old height, which is 0 at
        // first.
        settingState.setVideoSize(videoWidth, videoHeight);
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        settingState.setVideoSize(videoWidth, videoHeight);
    }

    public unnamed.LiveEnterParams getEnterParams() {
        return enterParams;
    }

    /** The way the live is entered; its play object becomes the live played. */
    public void setEnterParams(unnamed.LiveEnterParams enterParams) {
        this.enterParams = enterParams;
        // A null params object, or one without a play object, leaves the current livePlayObject
        // unchanged. Otherwise the params' play object replaces it, and the uuid, anchor and title
        // fallbacks then follow the new object.
        if (enterParams != null && enterParams.livePlayObject != null) {
            this.livePlayObject = enterParams.livePlayObject;
        }
    }

    public void setPlayerActive(boolean playerActive) {
        this.playerActive = playerActive;
        // Mirrored into settingState as well, like the link-mic and video-size setters.
        settingState.setPlayerActive(playerActive);
    }

    public void setFillScreen(boolean fillScreen) {
        this.fillScreen = fillScreen;
    }

    public MirrorInfo getMirrorInfo() {
        return mirrorInfo;
    }

    public int getStatusBarStyle() {
        return statusBarStyle;
    }

    public boolean isPortraitForced() {
        return portraitForced;
    }

    public unnamed.PlayPermissionResult getLinkMicPermission() {
        return linkMicPermission;
    }

    public java.util.List<Long> getLinkMicUserIds() {
        return linkMicUserIds;
    }

    public boolean isLinkMicAllowed() {
        return linkMicAllowed;
    }

    public boolean hasOverlayView() {
        return overlayView;
    }

    public void setLinkMicConnected(boolean linkMicConnected) {
        this.linkMicConnected = linkMicConnected;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setWindowState(int windowState) {
        this.windowState = windowState;
    }

    /** The anchor's state of the live as the player shows it. */
    public void setLiveState(unnamed.LiveStateInfo liveStateInfo) {
        setLiveStateInfo(liveStateInfo);
    }

    private boolean hardwareAvc264;
    private boolean hardwareAvc265;
    private boolean portraitFullFill;

    /**
     * hardwareAvc follows the H.264 flag, so isHardwareAvc reports h264 and isHardwareHevc reports
     * h265; for example, setHardwareDecode(false, true) makes them return false and true.
     */
    public void setHardwareDecode(boolean h264, boolean h265) {
        this.hardwareAvc264 = h264;
        this.hardwareAvc265 = h265;
        this.hardwareAvc = h264;
    }

    public boolean isHardwareHevc() {
        return hardwareAvc265;
    }

    public boolean isPortraitFullFill() {
        return portraitFullFill;
    }

    public void setPortraitFullFill(boolean portraitFullFill) {
        this.portraitFullFill = portraitFullFill;
    }

    /** Whether the local preview is mirrored. */
    public static class MirrorInfo {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The player's own state, as the link-mic player reads it. */
    public static class PlayerState {
        private boolean initialized;
        private boolean error;

        public boolean isInitialized() {
            return initialized;
        }

        public boolean isError() {
            return error;
        }
    }

    private boolean streamPaused;
    private boolean barrageDisabled;
    private unnamed.LiveShareParam shareData;

    /** The topic of the live's power messages: its uuid. */
    public String getTopic() {
        return getLiveUuid();
    }

    public boolean isSyncGroupMsgDisabled() {
        // False while no interaction setting is set; otherwise it returns the setting's
        // disableSyncGroupMsg.
        return interactionSetting != null && interactionSetting.disableSyncGroupMsg;
    }

    public void setStreamPaused(boolean streamPaused) {
        this.streamPaused = streamPaused;
    }

    public void setBarrageDisabled(boolean barrageDisabled) {
        this.barrageDisabled = barrageDisabled;
    }

    public unnamed.LiveShareParam getShareData() {
        return shareData;
    }

    public void setShareData(unnamed.LiveShareParam shareData) {
        this.shareData = shareData;
    }

    public com.alibaba.android.dingtalk.livebase.model.LiveInfoObject getLiveInfo() {
        // Null when no detail is set. The anchor, title and replay-sharing lookups each check for
        // this before they use the value.
        return liveDetail == null ? null : liveDetail.liveInfo;
    }

    public int getWatchCount() {
        return watchCount;
    }

    private String url;
    private String fromSource;
    private String bizType;

    /** The link the live was opened by. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** The live room of the link the live was opened by, if it names one. */
    public String getRoomId() {
        // Parses the url anew on every call: for a link ending in ?roomId=abc it returns "abc",
        // and it returns null when the url is unset or has no such parameter.
        return url == null ? null : android.net.Uri.parse(url).getQueryParameter("roomId");
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /** The users linked with the anchor now, from the comma-separated peer ids. */
    public java.util.List<Long> getPeerUserId() {
        // Splits on commas, trims each part and keeps only the parts for which NumberParser.parse
        // returns a value. For example, "12, 34" hands "12" and "34" to the parser. A null peer id
        // gives an empty list.
        java.util.List<Long> ids = new java.util.ArrayList<>();
        if (peerUserId != null) {
            for (String id : peerUserId.split(",")) {
                Long parsed = unnamed.NumberParser.parse(id.trim());
                if (parsed != null) {
                    ids.add(parsed);
                }
            }
        }
        return ids;
    }

    /** The live's play state and settings, as the scene's plugins share them. */
    private unnamed.LiveSettingState liveSettingState = settingState;
    /** An ActivityInfo orientation the live asks for; -1 for none. */
    private int preferredOrientation = -1;

    /**
     * Starts as the same object as settingState, because field initializers run in order and
     * settingState is assigned above; both fields keep pointing at one object.
     */
    public unnamed.LiveSettingState getLiveSettingState() {
        return liveSettingState;
    }

    public void setLiveSettingState(unnamed.LiveSettingState liveSettingState) {
        // Ignores null. Otherwise it points both liveSettingState and settingState at the new
        // object, so the mirroring setters write into that object from then on.
        if (liveSettingState != null) {
            this.liveSettingState = liveSettingState;
            this.settingState = liveSettingState;
        }
    }

    public int getPreferredOrientation() {
        return preferredOrientation;
    }

    /** A landscape live is shown in landscape. */
    public boolean isLandscapeRequired() {
        return isLandscape();
    }

    /** The player's comments switch: on unless the viewer turned them off. */
    public final com.alibaba.android.avbase.plugin.MutableData<Boolean> barrageSwitch = newBarrageSwitch();
    private boolean pushing;
    private boolean captureDisabled;
    private boolean clipSupported;
    private boolean controllerHidden;
    private boolean playback;
    private String extraStreamId;
    private String relayLiveId;

    /**
     * Starts the switch at TRUE, so comments show until the viewer turns them off;
     * getCommentSwitch maps this default to 0.
     */
    private static com.alibaba.android.avbase.plugin.MutableData<Boolean> newBarrageSwitch() {
        com.alibaba.android.avbase.plugin.MutableData<Boolean> data = new com.alibaba.android.avbase.plugin.MutableData<>();
        data.setValue(Boolean.TRUE);
        return data;
    }

    public boolean isLinkMicConnected() {
        return linkMicConnected;
    }

    public boolean isFullFillScreen() {
        return fillScreen;
    }

    /** The video may fill the screen in portrait. */
    public boolean canFullFillScreen() {
        // Reads portraitFullFill, not fillScreen: whether filling is allowed is kept separate from
        // whether it is on, which isFullFillScreen reports.
        return isPortraitFullFill();
    }

    /** The clarity played now. */
    public unnamed.UrlInfo getClarity() {
        return currentUrlInfo;
    }

    public unnamed.LiveShareParam getShareInfo() {
        return getShareData();
    }

    /** The live takes no comments (barrage downgraded). */
    public boolean isBarrageUnsupported() {
        return barrageDisabled;
    }

    public boolean isCommentDisabled() {
        return interactionSetting != null && interactionSetting.disableComment;
    }

    /** The player is cast to a screen. */
    public boolean isCasting() {
        return projecting;
    }

    /** The player is shown in multi-window (the small window). */
    public boolean isInFloatWindow() {
        // Any non-zero value from setWindowState counts as the small window; only 0 means the
        // player is not in it.
        return windowState != 0;
    }

    /** The viewer pushes their own camera (on link mic). */
    public boolean isPushing() {
        return pushing;
    }

    public boolean isCaptureDisabled() {
        return captureDisabled;
    }

    public boolean isClipSupported() {
        return clipSupported;
    }

    public boolean isControllerHidden() {
        return controllerHidden;
    }

    /** A replay is played, not a live. */
    public boolean isPlayback() {
        return playback;
    }

    public String getExtraStreamId() {
        return extraStreamId;
    }

    /** The live this one relays (a simulcast), if any. */
    public String getRelayLiveId() {
        return relayLiveId;
    }

    public void setRelayLiveId(String relayLiveId) {
        this.relayLiveId = relayLiveId;
    }

    private boolean clearScreen;
    private boolean screenLocked;
    private boolean inputPanelShowing;
    private String screenMode;
    private java.util.Map<String, String> groupExtra;

    /** The group chat of the live (its conversation). */
    public String getGroupId() {
        return getCid();
    }

    /** The extra fields of the live's group that its comments carry. */
    public java.util.Map<String, String> getGroupExtra() {
        return groupExtra;
    }

    public void setGroupExtra(java.util.Map<String, String> groupExtra) {
        this.groupExtra = groupExtra;
    }

    /** The room's controls are hidden (the screen cleared). */
    public boolean isClearScreen() {
        return clearScreen;
    }

    public void setClearScreen(boolean clearScreen) {
        this.clearScreen = clearScreen;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    public void setScreenLocked(boolean screenLocked) {
        this.screenLocked = screenLocked;
    }

    public void setInputPanelShowing(boolean inputPanelShowing) {
        this.inputPanelShowing = inputPanelShowing;
    }

    /** The screen mode the live was opened with; none means landscape only. */
    public String getScreenMode() {
        return screenMode;
    }

    /** The video fills the screen (center crop) rather than fits it. */
    public boolean isFullFill() {
        // Reads the same field as isFullFillScreen, and setFullFill writes it through
        // setFillScreen.
        return isFullFillScreen();
    }

    public void setFullFill(boolean fullFill) {
        setFillScreen(fullFill);
    }

    /** A landscape live is shown in landscape only. */
    public boolean isLandscapeOnly() {
        // isLandscape, isLandscapeRequired and isLandscapeOnly all read the one landscape flag.
        // None of them looks at the video size; isLandscapeVideo is the method that does.
        return isLandscape();
    }

    public boolean hasVideoSize() {
        // Both sides must be positive. A size of 0 by 720, as before setVideoWidth is called,
        // counts as no size.
        return videoWidth > 0 && videoHeight > 0;
    }

    public android.util.Size getVideoSize() {
        // Builds a new Size from the current fields on every call, so it can be 0x0 when
        // hasVideoSize is false.
        return new android.util.Size(videoWidth, videoHeight);
    }

    /** The video is wider than high. */
    public boolean isLandscapeVideo() {
        // A square video, such as 720 by 720, is not landscape, so isVerticalLayout is false for
        // it as well.
        return videoWidth > videoHeight;
    }

    /** A portrait room shows a wide video in its upper half (a vertical layout). */
    public boolean isVerticalLayout() {
        return isLandscapeVideo();
    }

    public boolean isMultiLinkMic() {
        return multiLinkMic;
    }

    /** The live's replay may be shared with it (published). */
    public boolean isPlaybackShareable() {
        // False when no detail is set; otherwise it is the inverse of the live info's
        // isPlaybackUnpublished.
        return getLiveInfo() != null && !getLiveInfo().isPlaybackUnpublished();
    }

    public boolean isPublicLive() {
        // Compares against the enum constant by identity, so a null live type gives false.
        return liveType == com.alibaba.android.avbase.scene.LiveType.PUBLIC_LIVE;
    }

    /** Back may shrink the room into the small window. */
    public boolean supportsSmallView() {
        // Reads the flag that setEnableSmallViewOpt writes.
        return enableSmallViewOpt;
    }

    /** 1 while the viewer's comments are switched off, else 0. */
    public int getCommentSwitch() {
        // Only an explicit FALSE gives 1; TRUE or a null value gives 0, so with the default TRUE
        // the method returns 0.
        return Boolean.FALSE.equals(barrageSwitch.getValue()) ? 1 : 0;
    }

    /** The live's open-platform extensions, among them the anchor's view. */
    public com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject getAnchorInfo() {
        return getCustomExtension();
    }

    /** The live's title: its detail's, else the one it was opened with. */
    public String getLiveTitle() {
        // A detail with a null title falls through to the play object's title, and with neither
        // present the result is null.
        if (getLiveInfo() != null && getLiveInfo().title != null) {
            return getLiveInfo().title;
        }
        return livePlayObject == null ? null : livePlayObject.title;
    }

    public com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject getInteractionSetting() {
        // Null until setInteractionSetting is called; isSyncGroupMsgDisabled and isCommentDisabled
        // both check for that before reading it.
        return interactionSetting;
    }
}
