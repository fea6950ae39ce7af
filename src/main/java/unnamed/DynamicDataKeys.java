package unnamed;

/** The keys of the profile page's extra data map. */
public final class DynamicDataKeys {
    private DynamicDataKeys() {
    }

    public static String getExtraDataKey() {
        return "extraData";
    }
}
