/*
 * Runs one space file transfer as a Task. start asks CSpaceIService.readContent for the whole
 * file's bytes over the params' protocol, and a worker thread then writes them to the target in 64
 * KiB chunks. Each status goes to the listener on the main looper as a TaskEvent whose data is the
 * dentry. The statuses are 2 after each chunk, 3 when done, 4 with an exception on failure, and 5
 * when stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspace.idl.service.CSpaceIService;
import com.alibaba.dingtalk.fileservice.models.DownloadParams;
import com.alibaba.dingtalk.fileservice.taskmgr.FileServiceException;
import com.alibaba.dingtalk.fileservice.taskmgr.Task;
import com.selrovel.idl.client.RequestHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One file transfer: the file's bytes come from the server over the params' protocol and are
 * written into the app's folder (cspace/<space>/<name>); the listener hears progress, then the
 * finish, or the failure with the server's code; stop pauses it.
 */
public class Downloader extends Task {
    private final DownloadParams params;
    private final Listener<TaskEvent> listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a stop from another thread is seen by the write loop on the worker thread.
     */
    private volatile boolean stopped;
    private volatile long downloadedSize;
    private final File target;

    public Downloader(DownloadParams params, Listener<TaskEvent> listener) {
        this.params = params;
        this.listener = listener;
        DentryModel dentry = params.dentryModel;
        // The file's name falls back to one taken from the dentry's path when the dentry has no
        // name.
        this.target = new File(new File(new File(FileUtils2.getAppDir(AppContextHolder.getInstance().getContext()), "cspace"),
                dentry.getSpaceId()), dentry.getName() != null ? dentry.getName() : FileUtils2.getFileName(dentry.getPath()));
    }

    public void start() {
        DentryModel dentry = params.dentryModel;
        // The server id is preferred, and a dentry without one is requested by its path.
        String fileId = dentry.getServerId() != null ? dentry.getServerId() : dentry.getPath();
        ServiceLocator.get(CSpaceIService.class).readContent(dentry.getSpaceId(), fileId, params.protocolType, new RequestHandler<byte[]>() {
            @Override
            public void onSuccess(final byte[] content) {
                // The file is written on ThreadUtils' executor rather than inside the server
                // callback.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        write(content);
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                fail(new FileServiceException(code, reason, false));
            }
        });
    }

    private void write(byte[] content) {
        File parent = target.getParentFile();
        // A folder that cannot be made surfaces as the stream's FileNotFoundException, which the
        // IOException branch reports.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            int chunk = 64 * 1024;
            // Example: 150 KiB of content gives chunks at offsets 0, 64 and 128 KiB, the last one
            // 22 KiB long, with progress sizes 64, 128 and 150 KiB. Empty content writes an empty
            // file and goes straight to status 3.
            for (int offset = 0; offset < content.length; offset += chunk) {
                // The flag is checked before each chunk. A stop leaves the file partly written and
                // posts 5 instead of 3, and the stream is still closed.
                if (stopped) {
                    post(5, null);
                    return;
                }
                out.write(content, offset, Math.min(chunk, content.length - offset));
                downloadedSize = Math.min(content.length, offset + chunk);
                params.dentryModel.setDownloadedSize(downloadedSize);
                post(2, null);
            }
        } catch (IOException e) {
            // The return keeps status 3 from being posted after the failure.
            fail(FileServiceException.build(FileServiceException.Error.IO_ERROR));
            return;
        }
        post(3, null);
    }

    private void fail(FileServiceException exception) {
        post(4, exception);
    }

    /**
     * The event is built on the main thread when the runnable runs. Its data is the live dentry,
     * so its downloaded size may already be past the chunk that posted it.
     */
    private void post(final int status, final FileServiceException exception) {
        main.post(new Runnable() {
            @Override
            public void run() {
                TaskEvent event = new TaskEvent(status, "", Downloader.this);
                event.data = params.dentryModel;
                event.exception = exception;
                listener.onNotify(event);
            }
        });
    }

    public String getLocalPath() {
        return target.getAbsolutePath();
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /** Pauses the transfer; the listener hears status 5. */
    public void stop() {
        // Only raises the flag. Writing halts at the next chunk boundary, and a stop made before
        // the bytes arrive takes effect once writing begins.
        stopped = true;
    }

    @Override
    public void cancel() {
        // Behaves exactly like stop, so a cancelled transfer also reports status 5.
        stopped = true;
    }
}
