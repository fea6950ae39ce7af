// Stand-in for the privacy-guard SDK's ImageView wrapper (the maker's outside code): each call
// hands on to Android's ImageView as it is.
package com.alibaba.wireless.security.aopsdk.replace.android.widget;

import android.graphics.drawable.Drawable;

public final class ImageView {
    private ImageView() {
    }

    public static void setImageDrawable(android.widget.ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
