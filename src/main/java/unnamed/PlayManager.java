/*
 * Forwards a video page's play, pause, playing check and total-duration query to the video kit it
 * was built with, adding no state of its own.
 */
package unnamed;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

/** Plays and pauses a video page's player. */
public class PlayManager {
    private final IVideoKit videoKit;

    public PlayManager(IVideoKit videoKit) {
        this.videoKit = videoKit;
    }

    public boolean isPlaying() {
        return videoKit.isPlaying();
    }

    public void play() {
        videoKit.start();
    }

    public void pause() {
        videoKit.pause();
    }

    public int getTotalDuration() {
        return videoKit.getDuration();
    }
}
