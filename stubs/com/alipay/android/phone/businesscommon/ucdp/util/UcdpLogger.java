// Stand-in for the Alipay UCDP SDK's (outside code) log.
package com.alipay.android.phone.businesscommon.ucdp.util;

import android.util.Log;

public class UcdpLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
