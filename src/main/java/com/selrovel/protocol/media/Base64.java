package com.selrovel.protocol.media;

/** Base64 of bytes as text, with no line breaks. */
public final class Base64 {
    private Base64() {
    }

    public static String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
