/*
 * Drives one player through start, stop, pause and release, and reports its state and whether it
 * plays or is paused.
 */
package com.alibaba.android.avbase.player;

public interface IPlayerController {
    void start();
    void stop();
    void pause();
    void release(boolean isPmStopVideo);
    int getCurrentState();
    boolean isPlaying();
    boolean isPaused();
    boolean isCanNotPlayingWhenBackgroud();
}
