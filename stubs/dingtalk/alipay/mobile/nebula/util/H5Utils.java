// Stand-in for the Nebula H5 container's (outside code) helpers: running work on the main thread.
package dingtalk.alipay.mobile.nebula.util;

import android.os.Handler;
import android.os.Looper;

public final class H5Utils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private H5Utils() {
    }

    /** Runs the task now on the main thread, or posts it there from another thread. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
