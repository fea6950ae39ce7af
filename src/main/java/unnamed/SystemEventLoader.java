package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.android.calendar.data.callback.SingleCallback;

/** Lets the schedule load the device's calendar events once the app may read them (READ_CALENDAR). */
public final class SystemEventLoader {
    private SystemEventLoader() {
    }

    public static void load(Activity activity, SingleCallback<Void> callback) {
        if (activity == null || activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            AppLogger2.info("[SystemEventLoader] no permission to read the device's calendar");
            return;
        }
        callback.onResult(null);
    }
}
