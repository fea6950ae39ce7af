package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class MainHandler2 {
    private MainHandler2() {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The same handler each time, so that a posted task can be removed again. */
    public static Handler getHandler() {
        return MAIN;
    }

    /** The main thread's handler, the same each time (so a posted task can be removed again). */
    public static Handler get() {
        return MAIN;
    }


    /** The main thread's handler, as the recorder reaches it. */
    public static Handler getInstance() {
        return MAIN;
    }
}
