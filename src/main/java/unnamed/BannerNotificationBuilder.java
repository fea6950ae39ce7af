/*
 * Fills a notification's collapsed and expanded custom views with images loaded from the URLs in
 * the message's notification style. Both views are built from the same banner layout, and each one
 * hides one image slot and shows the other. The collapsed view is set only when the banner bitmap
 * loads and the build has not been stopped. The expanded view also needs the expandable-picture
 * inner style and a second bitmap, and it shows an ad button wired to the start intent when the
 * message names a package to install.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BannerNotificationBuilder extends BaseNotificationBuilder {

    public BannerNotificationBuilder(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public void applyRemoteViews(Notification mNotification, MessageV3 messageV3, PendingIntent startActivityIntent) {
        // On SDK levels the checker rejects, nothing is set, so the notification keeps whatever
        // views it already had.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Bitmap bannerBitmap = loadBitmap(messageV3.getNotificationStyle().getBannerImageUrl());
            // isStopped is checked after the bitmap load returns, so a build stopped during
            // loading leaves contentView untouched; a null bitmap has the same effect.
            if (!isStopped() && bannerBitmap != null) {
                RemoteViews contentView  = new RemoteViews(context.getPackageName(), NotificationResources.getBannerLayout(context));
                contentView.setImageViewBitmap(NotificationResources.getBannerImageId(context), bannerBitmap);
                // Both views share one layout, so the expandable slot must be hidden here and the
                // banner slot shown explicitly.
                contentView.setViewVisibility(NotificationResources.getExpandableImageId(context), View.GONE);
                contentView.setViewVisibility(NotificationResources.getBannerImageId(context), View.VISIBLE);
                mNotification.contentView = contentView;
                // Only the expandable-picture style gets a big view; any other inner style keeps
                // just the banner view.
                if (messageV3.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
                    Bitmap expandableBitmap = loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                    if (!isStopped() && expandableBitmap != null) {
                        // A second RemoteViews from the same layout with the visibility reversed,
                        // so the expanded state shows the larger image in place of the banner.
                        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), NotificationResources.getBannerLayout(context));
                        bigContentView.setImageViewBitmap(NotificationResources.getExpandableImageId(context), expandableBitmap);
                        bigContentView.setViewVisibility(NotificationResources.getExpandableImageId(context), View.VISIBLE);
                        bigContentView.setViewVisibility(NotificationResources.getBannerImageId(context), View.GONE);
                        mNotification.bigContentView = bigContentView;
                        // The ad button exists only in the expanded view and appears only when an
                        // advertisement option carries a non-empty install package; it fires the
                        // same intent passed in for the notification.
                        if (messageV3.getAdvertisementOption() != null && !TextUtils.isEmpty(messageV3
                            .getAdvertisementOption().getAdInstallPackage())) {
                            bigContentView.setViewVisibility(NotificationResources.getAdButtonId(context), View.VISIBLE);
                            bigContentView.setOnClickPendingIntent(NotificationResources.getAdButtonId(context), startActivityIntent);
                        }
                    }
                }
            }
        }
    }
}
