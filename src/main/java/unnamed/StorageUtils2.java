/*
 * Checks external storage: whether it is mounted or removed, how many bytes are free, and whether
 * space is low. isStorageUsable requires all three checks to pass. Errors while reading the state
 * count as busy or removed, and unreadable file-system stats give zero free bytes.
 */
package unnamed;

import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Environment;

import java.io.File;

public class StorageUtils2 {

    /**
     * Returns 0 when storage is not mounted, the path is missing or empty, or StatFs throws. Four
     * blocks are held back from the count: 4096-byte blocks with 1000 available give 4096 × 996 =
     * 4079616. Fewer than four available blocks give a negative value.
     */
    public static long getAvailableExternalSize() {
        long result = 0L;

        StatFs statFs;
        if (isSdCardBusy()) {
            return result;
        }

        File path = Environment.getExternalStorageDirectory();
        if (path == null) {
            return result;
        }

        if (TextUtils.isEmpty(path.getPath())) {
            return result;
        }

        try {
            statFs = new StatFs(path.getPath());
            long blockSize = (long)statFs.getBlockSize();
            long availableBlocks = (long)statFs.getAvailableBlocks();
            result = blockSize * (availableBlocks - 4L);
        } catch (Throwable e) {
            // unreadable file system stats count as no free space
        }

        return result;
    }

    public static boolean isStorageRemoved() {
        boolean bException = false;

        try {
            String stats = android.os.Environment.getExternalStorageState();
            // Only the exact state "removed" counts here; other unmounted states return false.
            bException = stats.equals("removed");
        } catch (Exception e) {
            PushErrorReporter.report(e);
            bException = true;
        }

        return bException;
    }

    public static boolean isSdCardBusy() {
        // Starts true so that any failure reports the card as busy.
        boolean bException = true;

        try {
            String stats = android.os.Environment.getExternalStorageState();
            bException = !stats.equals("mounted");
        } catch (Exception e) {
            Log.e("XMPush-", "check SDCard is busy: " + e);
            bException = true;
        }

        return bException;
    }

    public static boolean isSpaceLow() {
        long n = StorageUtils2.getAvailableExternalSize();
        // The threshold is 102400 bytes, and a 0 from getAvailableExternalSize, including any of
        // its failure cases, counts as low.
        if (n <= 102400L) {
            return true;
        }

        return false;
    }

    public static boolean isStorageUsable() {
        return !isSdCardBusy() && !isSpaceLow() && !isStorageRemoved();
    }
}
