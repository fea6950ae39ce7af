package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread. */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static Handler getInstance() {
        return HANDLER;
    }

    public static Handler inst() {
        return HANDLER;
    }

    public static Handler get() {
        return HANDLER;
    }
}
