package com.alibaba.android.dingtalk.live.interact.punch.anchor;

import com.alibaba.android.avbase.idl.object.LivePunchVOObject;

/** The anchor's check-in (punch) of the live's audience. */
public interface IPunchAnchorPresenter {
    /** The live's running check-in, as the server tells it (null: none). */
    void setPunchSourceModel(LivePunchVOObject punch);

    /** Starts a check-in, unless one runs. */
    void checkLastPunch();

    void onDestroy();
}
