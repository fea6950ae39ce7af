package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.ImServiceProvider;

/**
 * Downloads a package's zip (a media file of the server) into its directory, telling its listener
 * each state: Init, Downloading, then Installing once the file is there, or Error, or Cancel.
 */
public class EmotionDownloader {
    /** The state of a package on this device. */
    public enum DownloadStatus {
        Uninstall, Init, Downloading, Installing, Installed, Incomplete, Error, Cancel
    }

    /** What is downloaded. */
    public enum DownloadType {
        ZIP
    }

    /** The state of one download: its status, progress, error, and the file it writes. */
    public static class DownloadInfo {
        public DownloadStatus status;
        public int progress;
        public Throwable error;
        public String fileDir;
        public String fileName;
    }

    /** Told of every change of the download. */
    public interface DownloaderListener {
        void onDownloadChanged(HashMap<String, Object> params, DownloadInfo info);
    }

    private final String dir;
    private final String fileName;
    private final String mediaId;
    private DownloaderListener listener;
    private HashMap<String, Object> params = new HashMap<>();
    private volatile boolean cancelled;

    public EmotionDownloader(String dir, String fileName, String mediaId) {
        this.dir = dir;
        this.fileName = fileName;
        this.mediaId = mediaId;
    }

    public void setListener(DownloaderListener listener) {
        this.listener = listener;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    private void tell(DownloadStatus status, int progress, Throwable error) {
        DownloadInfo info = new DownloadInfo();
        info.status = status;
        info.progress = progress;
        info.error = error;
        info.fileDir = dir;
        info.fileName = fileName;
        if (listener != null) {
            listener.onDownloadChanged(params, info);
        }
    }

    public void start() {
        tell(DownloadStatus.Init, 0, null);
        ImServiceProvider.getInstance().getEmotionService().downloadMedia(mediaId, new ApiEventListener<byte[]>() {
            @Override
            public void onDataReceived(byte[] data) {
                if (cancelled) {
                    tell(DownloadStatus.Cancel, 0, null);
                    return;
                }
                File target = new File(dir, fileName);
                target.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(target)) {
                    out.write(data);
                } catch (IOException e) {
                    tell(DownloadStatus.Error, 0, e);
                    return;
                }
                tell(DownloadStatus.Downloading, 100, null);
                tell(DownloadStatus.Installing, 100, null);
            }

            @Override
            public void onException(String code, String reason) {
                tell(DownloadStatus.Error, 0, new IOException(code + " " + reason));
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
