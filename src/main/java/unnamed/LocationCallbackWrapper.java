package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.rimet.DtLocationCallback;

/**
 * A location callback with a timeout: if no answer comes within the time, timedOut is set and
 * onError gets TIMEOUT_CODE; an answer cancels the timeout.
 */
public abstract class LocationCallbackWrapper implements DtLocationCallback {
    public static final int TIMEOUT_CODE = 10000;
    public static final long TIMEOUT_MILLIS = 10_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean timedOut;
    private final Runnable timeout = () -> {
        onError(TIMEOUT_CODE, "location timeout");
        timedOut = true;
    };

    public void startTimeout() {
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    public void cancelTimeout() {
        handler.removeCallbacks(timeout);
    }
}
