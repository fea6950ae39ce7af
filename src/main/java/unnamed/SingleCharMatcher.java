package unnamed;

/**
 * Matches one fixed character.
 */
public class SingleCharMatcher {
    public final char target;

    public SingleCharMatcher(char target) {
        this.target = target;
    }

    public boolean matches(char c) {
        return c == target;
    }
}
