/*
 * Executor that posts each command to a Handler on the main looper, so it runs later on the main
 * thread, never inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler mainHandler;

    public MainThreadExecutor() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
