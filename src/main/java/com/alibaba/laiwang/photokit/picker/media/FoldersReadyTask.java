/*
 * Runs on the model's handler to copy a FolderLoader's finished folder list into the model's
 * folders, then fires the folders-initialised callback.
 */
package com.alibaba.laiwang.photokit.picker.media;

public class FoldersReadyTask implements Runnable {
    public final FolderLoader loader;

    public FoldersReadyTask(FolderLoader folderLoader) {
        this.loader = folderLoader;
    }

    @Override
    public void run() {
        this.loader.owner.folders.addAll(this.loader.folders);
        if (this.loader.owner.loadCallback != null) {
            this.loader.owner.loadCallback.onFoldersInit();
        }
    }
}
