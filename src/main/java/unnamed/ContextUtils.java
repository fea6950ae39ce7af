/*
 * Static shortcuts that read resources through the application context from AppContextHolder, so
 * callers need no context of their own; each call fetches the holder again.
 */
package unnamed;

/** The application's resources, read through its context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }

    public static int getColor(int id) {
        // Uses the one-argument form, which resolves the colour without a theme.
        return AppContextHolder.getInstance().getContext().getResources().getColor(id);
    }

    public static android.graphics.drawable.Drawable getDrawable(int id) {
        return AppContextHolder.getInstance().getContext().getResources().getDrawable(id);
    }

    public static android.content.Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static int getDimensionPixelSize(int id) {
        return AppContextHolder.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
}
