/*
 * Reads strings, colours, pixel sizes and drawables by id from the context that AppContextHolder
 * holds. getContext, getDimenPixelSize, getDimension and getDimen only pass their call on to
 * another method here.
 */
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

    /**
     * Returns the size in whole pixels, and a non-zero size never rounds down to 0. For example,
     * 8dp at density 2.0 gives 16.
     */
    public static int getDimensionPixelSize(int id) {
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static android.graphics.drawable.Drawable getDrawable(int id) {
        return getAppContext().getDrawable(id);
    }

    public static int getDimenPixelSize(int id) {
        return getDimensionPixelSize(id);
    }

    /**
     * Unlike Resources.getDimension, which returns an unrounded float, this returns the rounded
     * pixel size as an int.
     */
    public static int getDimension(int id) {
        return getDimensionPixelSize(id);
    }

    /**
     * Returns the application context of the held context.
     */
    public static Context getApplicationContext() {
        return getAppContext().getApplicationContext();
    }

    public static int getDimen(int id) {
        return getDimensionPixelSize(id);
    }
}
