package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The system's notification switch of the app. */
public final class SystemNotificationHelper {
    private SystemNotificationHelper() {
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AppContextHolder.getInstance().getContext()).areNotificationsEnabled();
    }

    /** Opens the system's notification settings of the app. */
    public static void openNotificationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
