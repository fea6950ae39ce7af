// Stand-in for the privacy-API wrapper SDK (outside code): hands on to Android's PendingIntent.
// From Android 12 a PendingIntent must say whether it is mutable; one that does not say is made
// immutable.
package com.alibaba.wireless.security.aopsdk.replace.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntent {
    private PendingIntent() {
    }

    public static android.app.PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (flags & (android.app.PendingIntent.FLAG_MUTABLE | android.app.PendingIntent.FLAG_IMMUTABLE)) == 0) {
            flags |= android.app.PendingIntent.FLAG_IMMUTABLE;
        }
        return android.app.PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
