package unnamed;

/** Joins the string forms of its parts. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object... parts) {
        return StringUtils4.concat(parts);
    }
}
