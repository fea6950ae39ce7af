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
}
