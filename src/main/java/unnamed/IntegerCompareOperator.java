/*
 * Compares two decimal strings as ints rather than as text, so "10" is greater than "9". Each
 * operand goes through Integer.parseInt, which throws NumberFormatException for null, non-numeric
 * or out-of-range input such as "2147483648"; nothing here catches it.
 */
package unnamed;

public class IntegerCompareOperator extends BaseCompareOperator {

    @Override
    public boolean equals(String left, String right) {
        return Integer.parseInt(left) == Integer.parseInt(right);
    }

    @Override
    public boolean equalsNot(String left, String right) {
        return Integer.parseInt(left) != Integer.parseInt(right);
    }

    @Override
    public boolean greater(String left, String right) {
        return Integer.parseInt(left) > Integer.parseInt(right);
    }

    @Override
    public boolean greaterEquals(String left, String right) {
        return Integer.parseInt(left) >= Integer.parseInt(right);
    }

    @Override
    public boolean less(String left, String right) {
        return Integer.parseInt(left) < Integer.parseInt(right);
    }

    @Override
    public boolean lessEquals(String left, String right) {
        return Integer.parseInt(left) <= Integer.parseInt(right);
    }
}
