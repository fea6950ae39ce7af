package unnamed;

/**
 * Gives an int value.
 */
public abstract class IntProvider {
    public abstract int getValue();
}
