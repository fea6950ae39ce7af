package com.alibaba.android.teleconf.operation;

import com.alibaba.android.teleconf.data.VoipCallParams;

/**
 * One kind of conference that the app can be in (void, audio, video ...): it handles the calls
 * that reach it and shows or hides its float window while the app is in the background.
 */
public abstract class BaseConferenceOperation {

    public boolean isVoidConference() {
        return false;
    }

    public abstract void handleCall(long callId, String conversationCid, String roomId, boolean isAltCall, boolean isCallEnd,
                                    String xuid, VoipCallParams callParams);

    /** Leaves the conference's state: its float window goes away. */
    public void resetState() {
        hideFloatWindow();
    }

    public abstract void hideFloatWindow();

    public abstract void showFloatWindow();
}
