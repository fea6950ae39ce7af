/*
 * Resolves strings and colours by id through the context that AppContextHolder keeps, and also
 * returns that context.
 */
package unnamed;

/** Reads the app's resources through the application context. */
public final class ResourceColorHelper {
    private ResourceColorHelper() {
    }

    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }

    /**
     * Context.getColor needs API 23, and it resolves the colour against the held context's theme.
     */
    public static int getColor(int id) {
        return AppContextHolder.getInstance().getContext().getColor(id);
    }

    public static android.content.Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
