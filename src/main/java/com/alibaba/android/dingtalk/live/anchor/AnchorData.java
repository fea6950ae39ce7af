package com.alibaba.android.dingtalk.live.anchor;

import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import java.util.Map;

import unnamed.ActionTipData;
import unnamed.LiveStopHintData;
import unnamed.WatchLimitHintData;

/** What an anchor's live session knows: the live, how it was created, its state and counts. */
public class AnchorData {
    /** Where the anchor's live stands. */
    public enum LiveStatus {
        Init,
        Resuming,
        Living,
        Paused,
        End
    }

    /** The screen orientation of the live, as its live info gives it. */
    public final class ScreenOrientation {
        public boolean isLandscape() {
            return liveInfo != null && liveInfo.isLandscape();
        }
    }

    public final ScreenOrientation screenOrientation = new ScreenOrientation();
    public LiveInfoObject liveInfo;
    public CreateLiveInfo createLiveInfo;
    public LiveCloudEncodeConfig encodeConfig;
    /** The encode settings by code level, when the server gave them. */
    public Map<Integer, LiveCloudEncodeConfig.LiveEncodeInfo> encodeInfoMap;
    public boolean fromCreateLive;
    public LiveStatus liveStatus = LiveStatus.Init;
    public long praiseCount;
    public long watchCount;
    public long onlineCount;
    public boolean barrageDisabled;
    public boolean barrageDegraded;
    public boolean smallViewShown;
    public boolean floatWindowShown;
    public boolean canShowFloat = true;
    public boolean ignoreLiveCountLimit;
    public LiveStopHintData liveStopHint;
    public WatchLimitHintData watchLimitHint;
    public ActionTipData actionTip;
}
