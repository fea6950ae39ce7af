/*
 * Thin wrappers over Arrays: equality by content (two nulls are equal) and a content hash (0 for
 * null).
 */
package unnamed;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public class ByteArrayUtil {
    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static int computeHash(byte[] data) {
        return Arrays.hashCode(data);
    }
}
