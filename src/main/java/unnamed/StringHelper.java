package unnamed;

/** Joins the string forms of its parts. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
