/*
 * Declares six comparisons between two values passed as strings. How the strings are parsed and
 * ordered is left to each subclass.
 */
package unnamed;

/**
 * Compares two values given as strings.
 */
public abstract class BaseCompareOperator {
    /**
     * This overload takes two strings, so it does not override Object.equals.
     */
    public abstract boolean equals(String left, String right);

    public abstract boolean equalsNot(String left, String right);

    public abstract boolean greater(String left, String right);

    public abstract boolean greaterEquals(String left, String right);

    public abstract boolean less(String left, String right);

    public abstract boolean lessEquals(String left, String right);
}
