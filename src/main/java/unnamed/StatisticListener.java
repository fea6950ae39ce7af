/*
 * Counts the starts and errors that a media player reports through its lifecycle callbacks. When
 * onRelease is called, it logs the counts with the business type and the kit's getInstanceUuid
 * value. Every other callback does nothing.
 */
package unnamed;

import com.alibaba.android.dingtalk.videokit.MediaPlayCenterKit;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

/** Counts a player's playback events for its business type and logs them when it is released. */
public class StatisticListener implements IMediaPlayLifecycleListener {
    private final String bizType;
    private final MediaPlayCenterKit kit;
    /**
     * Only onMediaStart and onMediaError bump these counters, and only onRelease reads them.
     * Nothing resets them, so a listener kept across several plays logs running totals.
     */
    private int starts;
    private int errors;

    public StatisticListener(String bizType, MediaPlayCenterKit kit) {
        this.bizType = bizType;
        this.kit = kit;
    }

    /**
     * The released flag is only echoed into the log; the counts are logged whatever its value. kit
     * must be non-null here, since getInstanceUuid is called on it.
     */
    public void onRelease(boolean released) {
        LogUtil.log("StatisticListener-onRelease: bizType = ", bizType, "; uuid = ", kit.getInstanceUuid(),
                "; starts = ", starts, "; errors = ", errors, "; released = ", released);
    }

    @Override
    public void onMediaStart(IMediaPlayer player) {
        starts++;
    }

    @Override
    public void onMediaError(IMediaPlayer player, int what, int extra) {
        errors++;
    }

    @Override
    public void onMediaPlay(IMediaPlayer player) {
    }

    @Override
    public void onMediaPause(IMediaPlayer player, boolean isPausedBySeek) {
    }

    @Override
    public void onMediaPrepared(IMediaPlayer player) {
    }

    @Override
    public void onMediaComplete(IMediaPlayer player) {
    }

    @Override
    public void onMediaInfo(IMediaPlayer player, long what, long extra, long bufferingTime, Object obj) {
    }

    @Override
    public void onMediaProgressChanged(int position, int secondaryPosition, int total) {
    }

    @Override
    public void onMediaSeekTo(int timeMs) {
    }

    @Override
    public void onMediaSeekComplete(IMediaPlayer player) {
    }

    @Override
    public void onMediaClose() {
    }
}
