/*
 * Concatenates any number of strings in order, skipping nulls: concat("a", null, "b") gives "ab",
 * and no pieces give an empty string.
 */
package unnamed;

/** Joins strings; a null piece adds nothing. */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            if (piece != null) {
                builder.append(piece);
            }
        }
        return builder.toString();
    }
}
