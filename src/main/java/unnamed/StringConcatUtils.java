/*
 * Joins strings end to end with no separator. concatPair and concatTriple pass straight through to
 * concat, and a null part is appended as "null".
 */
package unnamed;

/**
 * Joins strings with no separator.
 */
public class StringConcatUtils {
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatPair(String a, String b) {
        return concat(a, b);
    }

    public static String concatTriple(String a, String b, String c) {
        return concat(a, b, c);
    }
}
