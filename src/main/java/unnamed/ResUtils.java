package unnamed;

/** The app's resources, by id. */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int id) {
        return ResourceUtils.getString(id);
    }
}
