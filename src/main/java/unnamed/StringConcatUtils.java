package unnamed;

/** Joins the string forms of its parts. */
public final class StringConcatUtils {
    private StringConcatUtils() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
