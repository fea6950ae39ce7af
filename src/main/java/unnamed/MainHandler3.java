package unnamed;

import android.os.Handler;

/** The main thread's handler. */
public final class MainHandler3 {
    private MainHandler3() {
    }

    public static Handler getHandler() {
        return MainThreadHandler.getHandler();
    }

    public static Handler getInstance() {
        return getHandler();
    }
    public static Handler get() {
        return getHandler();
    }
}
