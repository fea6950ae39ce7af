package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/** The live's running time: counts while started, from the time the live had already run, and tells it each second. */
public class TimeCountHelper {
    /** Hears the time as "mm:ss" (or "HH:mm:ss" past an hour). */
    public interface ITimeCallback {
        void onTime(String time);

        void onHalfTime();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITimeCallback callback;
    private long elapsed;
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tell();
            handler.postDelayed(this, 1000);
        }
    };

    /** The time (ms) the live had run before this count. */
    public void setLiveTime(long liveTime) {
        elapsed = Math.max(0, liveTime);
    }

    public void setCallback(ITimeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        elapsed += SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        handler.removeCallbacks(tick);
    }

    private void tell() {
        if (callback == null) {
            return;
        }
        long total = elapsed + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
        callback.onTime(format(total / 1000));
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String format(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, rest);
    }
}
