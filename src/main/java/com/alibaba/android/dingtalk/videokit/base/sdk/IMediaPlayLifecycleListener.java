/*
 * Declares eleven abstract playback callbacks with no defaults, unlike IVideoStatusListener, so an
 * implementer must define every one.
 */
package com.alibaba.android.dingtalk.videokit.base.sdk;

/** Hears the playback events of a video kit. */
public interface IMediaPlayLifecycleListener {
    void onMediaStart(IMediaPlayer player);

    void onMediaPlay(IMediaPlayer player);

    /**
     * isPausedBySeek tells whether the pause came from a seek.
     */
    void onMediaPause(IMediaPlayer player, boolean isPausedBySeek);

    void onMediaPrepared(IMediaPlayer player);

    void onMediaComplete(IMediaPlayer player);

    void onMediaError(IMediaPlayer player, int what, int extra);

    void onMediaInfo(IMediaPlayer player, long what, long extra, long bufferingTime, Object obj);

    /**
     * Gives the positions and total as ints, with no player argument.
     */
    void onMediaProgressChanged(int position, int secondaryPosition, int total);

    void onMediaSeekTo(int timeMs);

    void onMediaSeekComplete(IMediaPlayer player);

    void onMediaClose();
}
