package com.alibaba.android.mozisdk.conf;

import unnamed.DDError;

/** The meeting's record of how its mixed-audio subscription went: asked at, answered at, the error. */
public class SessionRecord {
    public volatile long audioSubscribeStart;
    public volatile long audioSubscribeEnd;
    public volatile DDError audioSubscribeError;

    /** The mixed audio is asked for. */
    public void onAudioSubscribeStart() {
        audioSubscribeStart = System.currentTimeMillis();
        audioSubscribeError = null;
    }

    /** The mixed audio is subscribed. */
    public void onAudioSubscribed() {
        audioSubscribeEnd = System.currentTimeMillis();
    }

    /** The mixed audio could not be subscribed. */
    public void onAudioSubscribeFailed(DDError error) {
        audioSubscribeEnd = System.currentTimeMillis();
        audioSubscribeError = error;
    }
}
