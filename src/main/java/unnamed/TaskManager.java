/*
 * A singleton that wraps each download request in a Downloader, starts it at once, and returns it
 * so the caller keeps a handle on it.
 */
package unnamed;

import com.alibaba.dingtalk.fileservice.models.DownloadParams;
import com.alibaba.dingtalk.fileservice.taskmgr.Task;

/** The file service's transfers: a submitted download starts at once. */
public final class TaskManager {
    /**
     * Created eagerly when the class loads.
     */
    private static final TaskManager INSTANCE = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public Downloader submit(DownloadParams params, Task.Listener<Task.TaskEvent> listener) {
        Downloader downloader = new Downloader(params, listener);
        downloader.start();
        return downloader;
    }
}
