// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.helper;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** What the device's own window modes allow the meeting. */
public final class DeviceCompatHelper {
    private DeviceCompatHelper() {
    }

    /**
     * Whether the screen shows in the maker's magic window (two pages side by side): the maker must
     * be one of the flags (comma separated) and the window's configuration in that mode.
     */
    public static boolean isMagicWindowSupported(Context context, String flags) {
        if (context == null || flags == null || flags.isEmpty()) {
            return false;
        }
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        boolean listed = false;
        for (String flag : flags.split(",")) {
            listed |= flag.trim().toLowerCase(Locale.ROOT).equals(maker);
        }
        return listed && context.getResources().getConfiguration().toString().contains("magic-window");
    }
}
