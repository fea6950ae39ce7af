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

    /** The mail calendar was shown or hidden: the calendar screens load their events again. */
    public static void onMailCalendarChanged() {
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("com.workapp.calendar.reload.instances").putExtra("is_force_refresh", true));
    }

    /** A device calendar was shown or hidden: the calendar screens load the device's events again. */
    public static void onSystemCalendarChanged() {
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("com.workapp.ding.reload.system.events"));
    }

    /** A mail calendar's event changed: the calendar screens load their events again. */
    public static void refresh() {
        onMailCalendarChanged();
    }

    /** A mail account signed in: the calendar screens load the mail calendar's events. */
    public static void onLogin() {
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent("action_reload_mail_event"));
    }
}
