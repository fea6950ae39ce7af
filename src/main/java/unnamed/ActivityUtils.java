package unnamed;

import java.util.Locale;

/** Helpers for activities, views and the device that most screens call. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True where the app's language is Chinese. */
    public static boolean isChineseLocale() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /** The bitmap of a drawable resource, or null where it is not a bitmap. */
    public static android.graphics.Bitmap decodeBitmap(android.content.res.Resources resources, int id) {
        return android.graphics.BitmapFactory.decodeResource(resources, id);
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isValid(android.app.Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
