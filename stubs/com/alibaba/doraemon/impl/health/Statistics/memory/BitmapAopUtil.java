// Stand-in for the base framework's (outside code) bitmap checks: a bitmap made or set at more
// than MAX_BYTES is reported to the listener as over-size.
package com.alibaba.doraemon.impl.health.Statistics.memory;

import android.graphics.Bitmap;

public class BitmapAopUtil {
    public static final long MAX_BYTES = 20L * 1024 * 1024;
    private static OnOverBitmapListener listener;

    public static void setOnOverBitmapListener(OnOverBitmapListener l) {
        listener = l;
    }

    /** A call that sets a bitmap on an image view. */
    public static boolean isBitmapSizeCallMatch(Object thiz, String proxyName, Object arg) {
        return proxyName != null && proxyName.endsWith("setImageBitmap") && arg instanceof Bitmap;
    }

    /** A call that makes a bitmap. */
    public static boolean isBitmapCreateCallMatch(String proxyName, Object[] args, Object result) {
        return proxyName != null && proxyName.startsWith("android.graphics.Bitmap.createBitmap");
    }

    public static boolean doBitmapSizeCallCheck(Object thiz, String proxyName, Object arg) {
        return isBitmapSizeCallMatch(thiz, proxyName, arg) && check(proxyName, (Bitmap) arg);
    }

    public static boolean doBitmapCreateCallCheck(String proxyName, Object[] args, Object result) {
        return isBitmapCreateCallMatch(proxyName, args, result) && result instanceof Bitmap && check(proxyName, (Bitmap) result);
    }

    private static boolean check(String proxyName, Bitmap bitmap) {
        if (bitmap.getAllocationByteCount() <= MAX_BYTES) {
            return false;
        }
        if (listener != null) {
            listener.onOverBitmap(new ErrorInfo("OverBitmap", proxyName + " " + bitmap.getWidth() + "x" + bitmap.getHeight()));
        }
        return true;
    }
}
