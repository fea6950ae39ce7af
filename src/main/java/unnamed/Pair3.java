/*
 * Immutable pair of two values, compared by content, where either part may be null.
 */
package unnamed;

public class Pair3<FIRST, SECOND> {
    public final FIRST first;
    public final SECOND second;

    public Pair3(FIRST first, SECOND second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair3)) {
            return false;
        }
        Pair3 o = (Pair3) obj;
        return equalsSafe(first, o.first)
                && equalsSafe(second, o.second);
    }

    @Override
    public int hashCode() {
        return (first != null ? first.hashCode() : 0) * 17
                + (second != null ? second.hashCode() : 0) * 17;
    }

    /**
     * Null-aware equality: two nulls are equal, a null and a non-null are not, and otherwise
     * obj1.equals(obj2) decides.
     */
    public static boolean equalsSafe(Object obj1, Object obj2) {
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    @Override
    public String toString() {
        // Nulls print as null; for example, first "a" and second null give {a,null}.
        return String.format("{%s,%s}", first, second);
    }
}
