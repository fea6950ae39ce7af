package unnamed;

/**
 * Reads the app's resources.
 */
public class ResourceHelper {
    public static int getColor(int id) {
        return AppContextHolder.getInstance().getContext().getColor(id);
    }
}
