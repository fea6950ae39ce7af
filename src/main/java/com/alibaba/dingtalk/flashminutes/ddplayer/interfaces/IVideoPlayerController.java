package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces;

import unnamed.VideoProgress;

/** The controls of a minutes video player. */
public interface IVideoPlayerController {
    /** The playback speeds the player offers. */
    enum SpeedRate {
        Half(0.5f),
        HalfAndQuarter(0.75f),
        Normal(1.0f),
        OneAndQuarter(1.25f),
        OneAndHalf(1.5f),
        Double(2.0f),
        Triple(3.0f);

        private final float rateFloat;

        SpeedRate(float rateFloat) {
            this.rateFloat = rateFloat;
        }

        public float getRateFloat() {
            return rateFloat;
        }
    }

    void start();

    void pause();

    /** Where playback stands now. */
    VideoProgress getProgress();

    OnVideoPlayerListener.VideoPlayState getVideoState();

    void seekTo(int positionMs);

    void setPlaySpeedRate(SpeedRate speedRate);

    void setDuration(int duration);

    /** The media's length in milliseconds, or null before it is known. */
    Integer getDuration();
}
