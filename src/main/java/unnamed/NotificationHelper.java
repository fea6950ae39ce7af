/*
 * Wraps the screen cast of a live link-mic client in the order it must run. A fragment first asks
 * the system for capture permission, and the answer reaches its onActivityResult under
 * REQUEST_SCREENCAST. The Intent from that answer is then passed to startScreencast, which hands
 * it to the client; stopScreencast ends the cast, and createNotification builds the notification
 * shown meanwhile. A null client never throws: requesting and stopping do nothing, and starting
 * reports a failure to the callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** The anchor's screen cast: asks for the screen capture, starts and stops the cast, and its notification. */
public final class NotificationHelper {
    /** The request code of the screen capture permission's answer. */
    public static final int REQUEST_SCREENCAST = 1991;
    /**
     * The channel that createNotification registers and the builder both use this id, so the two
     * stay matched.
     */
    private static final String CHANNEL = "live_screencast";

    private NotificationHelper() {
    }

    /** Asks the user to let the screen be captured; the answer comes to the fragment's onActivityResult. */
    public static void requestScreencast(Fragment fragment, ILinkMicClientInterface client) {
        // Without a client the cast could not be started later, and without a context the system
        // service cannot be looked up, so no prompt is shown.
        if (client == null || fragment.getContext() == null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) fragment.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager != null) {
            fragment.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREENCAST);
        }
    }

    /**
     * Passes the permission answer's data on to the client; a null client is reported through
     * callback.onFail instead of thrown, and a null callback is skipped.
     */
    public static void startScreencast(Activity activity, ILinkMicClientInterface client, Intent data, DDCallback<Object> callback) {
        if (client == null) {
            if (callback != null) {
                callback.onFail(DDError.of("client = null"));
            }
            return;
        }
        client.startScreencast(activity, data, callback);
    }

    public static void stopScreencast(Activity activity, ILinkMicClientInterface client) {
        if (client != null) {
            client.stopScreencast();
        }
    }

    /** The notification shown while the screen is cast. */
    public static Notification createNotification(Context context) {
        // Notification channels exist only from Android O; on earlier versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(StringResIds.TL_share_screen_stop_24), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_menu_share)
                .setContentTitle(context.getString(StringResIds.TL_share_screen_stop_24))
                .build();
    }
}
