/*
 * Returns fixed resource ids for the push banner's layout and views; the Context argument is never
 * read, so each call gives the same id.
 */
package unnamed;

import android.content.Context;

/**
 * The resources of the push banner notification.
 */
public class NotificationResources {
    public static int getBannerLayout(Context context) {
        return R.layout.push_banner_notification;
    }

    public static int getBannerImageId(Context context) {
        return R.id.push_banner_image;
    }

    public static int getExpandableImageId(Context context) {
        return R.id.push_expandable_image;
    }

    public static int getAdButtonId(Context context) {
        return R.id.push_ad_button;
    }
}
