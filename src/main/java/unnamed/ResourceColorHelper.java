package unnamed;

/** Reads the app's resources through the application context. */
public final class ResourceColorHelper {
    private ResourceColorHelper() {
    }

    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }
}
