// Stand-in for the privacy-API wrapper SDK (outside code): hands on to Android's Bitmap.
package com.alibaba.wireless.security.aopsdk.replace.android.graphics;

public final class Bitmap {
    private Bitmap() {
    }

    public static android.graphics.Bitmap createScaledBitmap(android.graphics.Bitmap src, int width, int height, boolean filter) {
        return android.graphics.Bitmap.createScaledBitmap(src, width, height, filter);
    }
}
