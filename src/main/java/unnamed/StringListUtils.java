package unnamed;

/** Lists written as text with a separator. */
public final class StringListUtils {
    private StringListUtils() {
    }

    /** Whether the item is one of the list's entries (case ignored). */
    public static boolean contains(String list, String separator, String item) {
        if (list == null || item == null) {
            return false;
        }
        for (String entry : list.split(java.util.regex.Pattern.quote(separator))) {
            if (entry.trim().equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
