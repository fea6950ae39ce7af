package com.alibaba.android.dingtalkbase.utils.drawabletext.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that several views show at once: each view adds itself as a callback, and the
 * drawable redraws every one of them each interval.
 */
public interface ReusableDrawable {
    void addCallback(Drawable.Callback callback);

    void removeCallback(Drawable.Callback callback);

    long getInterval();
}
