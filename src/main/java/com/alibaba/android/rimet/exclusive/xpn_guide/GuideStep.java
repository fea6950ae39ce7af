package com.alibaba.android.rimet.exclusive.xpn_guide;

import android.graphics.drawable.Drawable;

/** One step of the push-settings guide: the screenshot that shows what to switch on. */
public class GuideStep {
    private final Drawable screenshot;

    public GuideStep(Drawable screenshot) {
        this.screenshot = screenshot;
    }

    public Drawable getScreenshot() {
        return screenshot;
    }
}
