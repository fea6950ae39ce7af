package com.alibaba.android.mozisdk.conf.record;

/** How a meeting's cloud recording lays out its picture. */
public enum CloudRecordLayout {
    Speech,
    FullScreen,
    FullScreenAndSpeaker,
    AutoGrid,
    AutoFollow;

    /** The layout a recording takes while none is picked: the speaker's picture. */
    public static CloudRecordLayout defaultLayout() {
        return Speech;
    }
}
