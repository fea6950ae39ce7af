package com.alibaba.android.dingtalkbase.widgets.voice;

/** The player of voice messages; under the host no voice plays, so there is nothing to stop. */
public final class VoicePlayer {
    private static final VoicePlayer INSTANCE = new VoicePlayer();

    private VoicePlayer() {
    }

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public void stop() {
    }
}
