package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

/**
 * Builds a push notification's custom views. Pictures are read from local files (a path or a
 * file: URI); nothing is downloaded, so a remote picture gives no bitmap. stop() ends the build.
 */
public abstract class BaseNotificationBuilder {
    public final Context context;
    public final PushNotificationBuilder pushNotificationBuilder;
    private volatile boolean stopped;

    public BaseNotificationBuilder(Context context, PushNotificationBuilder builder) {
        this.context = context;
        this.pushNotificationBuilder = builder;
    }

    public abstract void applyRemoteViews(Notification notification, MessageV3 message, PendingIntent startActivityIntent);

    public Bitmap loadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getScheme() == null ? url : "file".equals(uri.getScheme()) ? uri.getPath() : null;
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
