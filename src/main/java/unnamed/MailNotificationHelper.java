package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Tells the calendar screens that the weather guide was dismissed, so that they load the weather. */
public final class MailNotificationHelper {
    private MailNotificationHelper() {
    }

    public static void onWeatherGuideDismissed() {
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("com.workapp.calendar.show_weather_action"));
    }
}
