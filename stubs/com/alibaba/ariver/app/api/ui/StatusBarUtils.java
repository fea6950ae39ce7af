// Stand-in for the mini-app kernel's status bar helper (outside code).
package com.alibaba.ariver.app.api.ui;

import android.content.Context;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The system status bar's height in pixels, 0 where the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
