/*
 * Joins the parts in order with no separator; a null part appends "null", and no parts give an
 * empty string.
 */
package com.selrovel.protocol.util;

/** String helpers of the protocol layer. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String getAppendString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
