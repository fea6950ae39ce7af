package unnamed;

/** The separator of names in a list, by the app's language. */
public final class ListSeparatorUtil {
    private ListSeparatorUtil() {
    }

    public static String getSeparator() {
        return ActivityUtils.isChineseLocale() ? "、" : ", ";
    }
}
