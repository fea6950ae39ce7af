package unnamed;

import com.uc.webview.export.utility.SetupTask;

/** Runs the web core's setup task, and knows whether the last one started has finished. */
public final class UCInitTaskManager {
    private static final UCInitTaskManager INSTANCE = new UCInitTaskManager();
    private volatile SetupTask task;
    private volatile boolean finished;

    private UCInitTaskManager() {
    }

    public static UCInitTaskManager getInstance() {
        return INSTANCE;
    }

    public void startTask(SetupTask setupTask) {
        task = setupTask;
        finished = false;
        if (setupTask != null) {
            setupTask.start();
        }
    }

    public void onTaskFinished() {
        finished = true;
    }
}
