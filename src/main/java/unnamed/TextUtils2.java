/*
 * Concatenates the string forms of its arguments in order; a null argument is appended as "null".
 */
package unnamed;

/** Text helpers of the mail SDK. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
