package unnamed;

import android.content.Context;

/** Reads the app's resources through the application context. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static String getString(int id) {
        return getAppContext().getString(id);
    }

    public static int getColor(int id) {
        return getAppContext().getColor(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static android.graphics.drawable.Drawable getDrawable(int id) {
        return getAppContext().getDrawable(id);
    }

    /** A dimension resource, in whole pixels. */
    public static int f(int id) {
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static int getDimenPixelSize(int id) {
        return getDimensionPixelSize(id);
    }

    /** A string resource, as text. */
    public static CharSequence h(int id) {
        return getAppContext().getString(id);
    }
    public static int getDimension(int id) {
        return getDimensionPixelSize(id);
    }

    public static Context getApplicationContext() {
        return getAppContext().getApplicationContext();
    }

    /** The app's context. */
    public static Context e() {
        return getContext();
    }

    /** The colour of the resource id. */
    public static int c(int id) {
        return getColor(id);
    }

    public static int getDimen(int id) {
        return getDimensionPixelSize(id);
    }
}
