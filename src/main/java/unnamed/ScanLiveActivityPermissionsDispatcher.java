/*
 * Gates the scan-live page's two camera-and-microphone actions behind a permission check. Each
 * WithCheck method calls granted and either runs its action directly or asks the system for both
 * permissions with its own request code. The page must pass the system's answer to
 * onRequestPermissionsResult, which uses that code to choose the action to run.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.dingtalk.live.ui.scanlive.ScanLiveActivity;

/**
 * Runs the scan-live page's {@code @NeedsPermission} methods once the camera and the microphone are
 * granted: at once when they are, else after the user grants them in the system's request.
 */
public final class ScanLiveActivityPermissionsDispatcher {
    /**
     * The two request codes tell the pending actions apart when the answer arrives, so they must
     * stay distinct.
     */
    private static final int REQUEST_STARTLINKMIC = 0;
    private static final int REQUEST_INITPUSHINSTANCE = 1;
    /**
     * Both permissions are asked for together. A grant of only one of them runs nothing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private ScanLiveActivityPermissionsDispatcher() {
    }

    public static void startLinkMicWithCheck(ScanLiveActivity target) {
        if (granted(target)) {
            target.startLinkMic();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_STARTLINKMIC);
        }
    }

    public static void initPushInstanceWithCheck(ScanLiveActivity target) {
        if (granted(target)) {
            target.initPushInstance();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_INITPUSHINSTANCE);
        }
    }

    /**
     * An action runs only when every result is granted. An empty results array runs nothing, and
     * so does an unknown request code.
     */
    public static void onRequestPermissionsResult(ScanLiveActivity target, int requestCode, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == REQUEST_STARTLINKMIC) {
            target.startLinkMic();
        } else if (requestCode == REQUEST_INITPUSHINSTANCE) {
            target.initPushInstance();
        }
    }

    /**
     * True only when each permission in PERMISSIONS is granted. The check stops at the first one
     * that is not.
     */
    private static boolean granted(ScanLiveActivity target) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
