// Stand-in for the base framework's (outside code) PendingIntent helpers.
package com.alibaba.doraemon.utils;

import android.app.PendingIntent;

public class PendingIntentUtils {
    /** The flags with FLAG_MUTABLE added, unless FLAG_IMMUTABLE is there or add is false. */
    public static int addMutableFlags(int flags, boolean add) {
        if (!add || (flags & PendingIntent.FLAG_IMMUTABLE) != 0) {
            return flags;
        }
        return flags | PendingIntent.FLAG_MUTABLE;
    }
}
