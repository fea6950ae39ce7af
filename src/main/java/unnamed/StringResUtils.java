package unnamed;

/**
 * Reads the app's strings.
 */
public class StringResUtils {
    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }
}
