package unnamed;

/**
 * Compares a parsed result code with an expected one; no code matches nothing.
 */
public class CodeMatcher {
    public static boolean matches(Long code, int expected) {
        return code != null && code == expected;
    }
}
