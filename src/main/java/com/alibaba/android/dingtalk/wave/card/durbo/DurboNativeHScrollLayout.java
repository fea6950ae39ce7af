/*
 * A HorizontalScrollView that lets a ClipRadiusHandler wrap the drawing of its content, with the
 * same steps as DurboNativeFrameLayout: plain drawing with no handler or when it asks to skip,
 * otherwise beforeDraw, normal drawing, then afterDraw.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ClipRadiusHandler;

public class DurboNativeHScrollLayout extends HorizontalScrollView {
    private static transient IpChange $ipChange;
    public ClipRadiusHandler clipRadiusHandler;

    /**
     * Chains to the two-argument constructor with null attributes; only the three-argument form
     * takes a default style.
     */
    public DurboNativeHScrollLayout(Context context) {
        this(context, null);
    }

    public DurboNativeHScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DurboNativeHScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipRadiusHandler getCLipRadiusHandler() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "512185931")) {
            return (ClipRadiusHandler) change.ipc$dispatch("512185931", new Object[]{this});
        }
        return clipRadiusHandler;
    }

    @Override public void dispatchDraw(Canvas canvas) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "309817320")) {
            change.ipc$dispatch("309817320", new Object[]{this, canvas});
            return;
        }
        try {
            // No handler, or a skip request, means plain drawing with no clipping steps.
            if (clipRadiusHandler == null) {
                super.dispatchDraw(canvas);
                return;
            }
            if (clipRadiusHandler.shouldSkipDraw()) {
                super.dispatchDraw(canvas);
                return;
            }
            // The handler's calls wrap super.dispatchDraw. A Throwable from any of the three is
            // caught and dropped, so a failure ends that draw pass silently instead of crashing.
            clipRadiusHandler.beforeDraw(this, canvas);
            super.dispatchDraw(canvas);
            clipRadiusHandler.afterDraw(this, canvas);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    public void setClipRadiusHandler(final ClipRadiusHandler clipRadiusHandler) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1295237331")) {
            change.ipc$dispatch("1295237331", new Object[]{this, clipRadiusHandler});
            return;
        }
        this.clipRadiusHandler = clipRadiusHandler;
    }
}
