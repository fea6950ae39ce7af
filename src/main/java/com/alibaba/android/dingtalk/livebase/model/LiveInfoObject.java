package com.alibaba.android.dingtalk.livebase.model;

/** A live as the live module keeps it: its conversation, uuid, type and stream. */
public class LiveInfoObject implements java.io.Serializable {
    public String cid;

    public String liveUuid;

    public int unifyLiveType;

    public int liveFromType;

    public boolean enableLinkMic;

    public int linkMicType;

    public String inputStreamUrl;

    public String deviceId;

    public int status;
    public String publicLandingUrl;
    public String title;
    public String coverUrl;
    public int publicType;
    public java.util.List<Long> orgIdList;
    public boolean enableMultiLinkMic;
    public long anchorId;
    public com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject liveInteractionSetting;
    public boolean enableH265;
    public com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject roomCustomExtension;
    public long praiseCount;
    public com.alibaba.android.dingtalk.livebase.model.ResolutionUrlObject resolutionUrlObject;
    public String playUrl;
    public String token;
    /** The replay of the ended live is not published yet. */
    public boolean playbackUnpublished;

    public boolean isPlaybackUnpublished() {
        return playbackUnpublished;
    }

    /** 1 when the live is pushed in landscape. */
    public int isLandscape;
    /** The clarity level of the pushed stream. */
    public int codeLevel;
    /** The room that the live was started from, if any. */
    public String fromRoomId;
    /** The anchor's name in the live's chat, and the name the anchor shows in the live. */
    public String nick;
    public String anchorNickname;
    public String introduction;
    /** The chats that the live is shared to, besides its own. */
    public java.util.ArrayList<String> shareToCids = new java.util.ArrayList<>();
    /** How long (ms) the live has run already, when it is resumed. */
    public long hasLiveTime;

    public boolean isLandscape() {
        return isLandscape == 1;
    }
    /** Who may watch the live's recording: 0 everyone who could watch the live, 1 nobody. */
    public int recordSeenLevel;
    /** The conference (classroom or room) that the live runs in. */
    public String conferenceId;
    /** The row type in a list of lives (0 a live, 1 a section title, 2 "more"). */
    public int viewType;
    public String largeCoverUrl;
    /** When the live started (ms). */
    public long datetime;
    /** How long it ran (ms). */
    public long duration;
    public boolean hasWatched;
    /** 1: a live room's live, shown with the link icon. */
    public int liveType;
    /** The planned start and end of an upcoming live (ms). */
    public long preStartTime;
    public long preEndTime;
    public long subscribeCount;

    // a replay's record: the anchor's device, the anchor's reports on the recording (1, 2: its
    // times may be off), the recording's state (1: still being made), views, where the viewer
    // stopped, and whether clips and the room's live list show
    public String anchorDevice;
    public java.util.List<Integer> anchorReportStatusList;
    public String liveRecordStatus;
    public long uv;
    public long watchProgressMs;
    public boolean showLiveClip;
    public boolean showLiveListTab;
}
