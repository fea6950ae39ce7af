package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class MainHandler2 {
    private MainHandler2() {
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private static Handler handler;

    /** One handler of the main thread, so that a posted runnable can be removed again. */
    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
