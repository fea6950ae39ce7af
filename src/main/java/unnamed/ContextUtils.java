package unnamed;

/** The application's resources, read through its context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }
}
