/*
 * Keeps a process-wide map of download settings, keyed by a space file's space id and server id
 * (or its path), so that a later download of the same file can reuse the saved protocol, store and
 * endpoint. The other methods read fields of the file model: its local and decrypted paths, its
 * expiry and its preview flag. loadDownloadParams copies nothing until saveDownloadParams has
 * stored an entry for the same key.
 */
package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.fileservice.models.DownloadParams;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A space file's state on the device: its downloaded and decrypted copies, and the transfer to resume. */
public final class DentryStateUtils {
    /**
     * The map lives as long as the process; entries are replaced per key and nothing here removes
     * them. The concurrent map lets several threads share it.
     */
    private static final Map<String, DownloadParams> SAVED = new ConcurrentHashMap<>();

    private DentryStateUtils() {
    }

    /**
     * Space s1 with server id f9 gives "s1/f9"; a file with no server id falls back to its path,
     * and a null space id becomes the text "null".
     */
    private static String key(DentryModel dentry) {
        return dentry.getSpaceId() + "/" + (dentry.getServerId() != null ? dentry.getServerId() : dentry.getPath());
    }

    /**
     * A null file gives null instead of throwing.
     */
    public static String getLocalPath(DentryModel dentry) {
        return dentry == null ? null : dentry.getLocalUrl();
    }

    public static String getPlainFilePath(DentryModel dentry) {
        return dentry == null ? null : dentry.getCryptLocalUrl();
    }

    public static void saveDownloadParams(DentryModel dentry, DownloadParams params) {
        if (dentry != null && params != null) {
            // A null file or null params is ignored; a second save for the same key replaces the
            // first.
            SAVED.put(key(dentry), params);
        }
    }

    /** Copies the saved transfer of the file, if any, into params. */
    public static void loadDownloadParams(DentryModel dentry, DownloadParams params) {
        DownloadParams saved = dentry == null ? null : SAVED.get(key(dentry));
        // Nothing was saved, or params is the saved object itself, so there is nothing to copy.
        if (saved == null || saved == params) {
            return;
        }
        // Only the routing and credential fields are copied; the other fields of params keep the
        // caller's values.
        params.protocolType = saved.protocolType;
        params.secondaryProtocolType = saved.secondaryProtocolType;
        params.storeId = saved.storeId;
        params.bucket = saved.bucket;
        params.endPoint = saved.endPoint;
        params.ossCredential = saved.ossCredential;
        params.cdnDownloadInfo = saved.cdnDownloadInfo;
    }

    public static boolean isExpired(DentryModel dentry) {
        // An expiry of zero or less means the file never expires; an expiry equal to the current
        // time already counts as expired.
        return dentry.expireTime > 0 && dentry.expireTime <= System.currentTimeMillis();
    }

    public static boolean isLocalPreviewFailed(DentryModel dentry) {
        return dentry.localPreviewFailed;
    }
}
