/*
 * One delayed task on the main looper does all the timing. Each buffering start arms it again,
 * while buffering end, a new play, the first frame, disabling and release cancel it. Buffering
 * counts only after onFirstFrame, because onBufferingStart checks the playing flag that
 * onStartPlay clears.
 */
package com.alibaba.android.dingtalk.live.player;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the player's buffering: buffering that lasts the stuck time asks the callback to show
 * a choppy hint (1), or the lower-clarity hint (2) when that suggestion is on; a second stall
 * before the first frame counts as one.
 */
public class VideoChoppyHintHelper {
    public interface IChoppyCallback {
        void showChoppyHint(int level);
    }

    public static final int HINT_CHOPPY = 1;
    public static final int HINT_SWITCH_CLARITY = 2;

    private final IChoppyCallback callback;
    /**
     * The handler is bound to the main looper, so the hint callback runs on the UI thread
     * whichever thread reports buffering.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stuckTask = new Runnable() {
        @Override
        public void run() {
            onStuckMessage();
        }
    };
    /**
     * By default a stall must last 3 seconds before the hint is asked for.
     */
    private long stuckMillis = 3000L;
    private boolean enabled = true;
    private boolean hdSuggestEnabled;
    private boolean ipv6;
    private boolean playing;

    public VideoChoppyHintHelper(IChoppyCallback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            handler.removeCallbacks(stuckTask);
        }
    }

    public void setHdSuggestEnabled(boolean hdSuggestEnabled) {
        this.hdSuggestEnabled = hdSuggestEnabled;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean isIpv6() {
        return ipv6;
    }

    public void setStuckSeconds(float seconds) {
        // Zero or negative seconds keep the previous wait. A value of 1.5 becomes 1500 ms, and the
        // cast drops any fraction of a millisecond.
        if (seconds > 0) {
            stuckMillis = (long) (seconds * 1000);
        }
    }

    public void setStuckSecondsToToast(int seconds) {
        setStuckSeconds(seconds);
    }

    public void onStartPlay() {
        playing = false;
        handler.removeCallbacks(stuckTask);
    }

    public void onFirstFrame() {
        playing = true;
        handler.removeCallbacks(stuckTask);
    }

    public void onBufferingStart() {
        if (enabled && playing) {
            // Removing first leaves only one pending task, so repeated buffering starts restart
            // the wait instead of stacking hints.
            handler.removeCallbacks(stuckTask);
            handler.postDelayed(stuckTask, stuckMillis);
        }
    }

    public void onBufferingEnd() {
        handler.removeCallbacks(stuckTask);
    }

    public void onStuckMessage() {
        if (enabled && callback != null) {
            callback.showChoppyHint(hdSuggestEnabled ? HINT_SWITCH_CLARITY : HINT_CHOPPY);
        }
    }

    public void release() {
        handler.removeCallbacks(stuckTask);
    }
}
