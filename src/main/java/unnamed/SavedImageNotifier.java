/*
 * Runs on the UI thread after a space image copy, recording the saved file with an empty local
 * path and finishing the item.
 */
package unnamed;

import java.io.File;

public class SavedImageNotifier implements Runnable {

    public final SpaceImageSaveTask task;
    public final File savedFile;

    public SavedImageNotifier(SpaceImageSaveTask task, File file) {
        this.task = task;
        this.savedFile = file;
    }

    @Override
    public void run() {
        task.downloader.addResult(task.message, "", savedFile.getAbsolutePath());
        task.downloader.onItemFinished();
    }
}
