package com.alibaba.android.ding.widget.floatingwindow;

import android.content.Context;

/** The floating DING card (the newer look): as FloatingWindowView, with its content loaded in the newer form. */
public class FloatingWindowViewV2 extends FloatingWindowView {

    public FloatingWindowViewV2(Context context) {
        super(context);
    }

    @Override
    protected void loadContent(FloatInfo info) {
        info.getContentAsync().loadContentV2(info.getItem(), this);
    }
}
