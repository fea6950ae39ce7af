package unnamed;

/** The app's strings by resource id. */
public final class StringResolver {
    private StringResolver() {
    }

    public static String getString(int id) {
        return AppContextHolder.getInstance().getContext().getString(id);
    }
}
