package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Sharing the screen in the meeting: asks the system for the screen capture (request code 101) and takes its answer. */
public final class ScreencastHelper {
    public static final int REQUEST_CODE = 101;

    private ScreencastHelper() {
    }

    public static void request(Fragment fragment, IConfSession session) {
        if (fragment == null || fragment.getContext() == null || session == null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) fragment.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager != null) {
            fragment.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
        }
    }

    /** The answer: granted, the user shares the screen (as ConfActivityResultHandler). */
    public static void onActivityResult(int resultCode, Intent data, Activity activity, IConfSession session) {
        ConfActivityResultHandler.handleActivityResult(resultCode, data, activity, session);
    }
}
