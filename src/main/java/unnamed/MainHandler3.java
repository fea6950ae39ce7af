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

    /** Whether the caller runs on the main thread; a call from another thread is logged. */
    public static boolean ensureMainThread() {
        boolean main = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        if (!main) {
            android.util.Log.w("MainHandler3", "not on the main thread: " + Thread.currentThread().getName());
        }
        return main;
    }
}
