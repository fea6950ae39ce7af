/*
 * A string counts as empty when null or zero-length; white space counts as content.
 */
package unnamed;

/**
 * Text checks.
 */
public class TextChecker {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
