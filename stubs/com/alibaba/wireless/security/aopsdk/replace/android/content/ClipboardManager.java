// Stand-in for the privacy-guard SDK's ClipboardManager wrapper (the maker's outside code): each
// call hands on to Android's ClipboardManager as it is.
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.content.ClipData;

public final class ClipboardManager {
    private ClipboardManager() {
    }

    public static void setPrimaryClip(android.content.ClipboardManager manager, ClipData clip) {
        manager.setPrimaryClip(clip);
    }
}
