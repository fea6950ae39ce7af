/*
 * Joins the string forms of any values end to end with no separator; a null value appears as
 * "null".
 */
package unnamed;

/** Joins strings. */
public class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            builder.append(value);
        }
        return builder.toString();
    }
}
