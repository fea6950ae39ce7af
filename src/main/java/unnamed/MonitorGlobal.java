/*
 * One shared holder hands monitor code the application context and a single background Handler,
 * created on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * What the monitor plugins share: the application context and a background handler.
 */
public class MonitorGlobal {
    private static final MonitorGlobal INSTANCE = new MonitorGlobal();
    private Handler handler;

    public static MonitorGlobal instance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * Synchronized, so concurrent first calls start only one "monitor" thread; later calls reuse
     * its handler.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("monitor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
