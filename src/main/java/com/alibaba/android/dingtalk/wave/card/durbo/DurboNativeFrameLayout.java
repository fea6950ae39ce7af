/*
 * A FrameLayout whose child drawing can be wrapped by a ClipRadiusHandler set from outside. When a
 * handler is present and does not ask to skip, dispatchDraw runs beforeDraw, then the normal child
 * drawing, then afterDraw, all on the same canvas.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ClipRadiusHandler;

public class DurboNativeFrameLayout extends FrameLayout {
    private static transient IpChange $ipChange;

    public ClipRadiusHandler clipRadiusHandler;

    /**
     * Calls the one-argument super directly, while the two-argument form chains to the
     * three-argument one with a default style of 0.
     */
    public DurboNativeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DurboNativeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurboNativeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipRadiusHandler getCLipRadiusHandler() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1121601251")) {
            return (ClipRadiusHandler) change.ipc$dispatch("1121601251", new Object[]{this});
        }
        return clipRadiusHandler;
    }

    @Override public void dispatchDraw(Canvas canvas) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-683800960")) {
            change.ipc$dispatch("-683800960", new Object[]{this, canvas});
            return;
        }
        try {
            // With no handler, or with one that asks to skip, children are drawn plainly with no
            // clipping step.
            if (clipRadiusHandler == null) {
                super.dispatchDraw(canvas);
                return;
            }
            if (clipRadiusHandler.shouldSkipDraw()) {
                super.dispatchDraw(canvas);
                return;
            }
            // beforeDraw and afterDraw bracket the child drawing on the same canvas. Any Throwable
            // is swallowed, so an exception in beforeDraw leaves the children undrawn for that
            // frame instead of crashing.
            clipRadiusHandler.beforeDraw(this, canvas);
            super.dispatchDraw(canvas);
            clipRadiusHandler.afterDraw(this, canvas);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    public void setClipRadiusHandler(final ClipRadiusHandler clipRadiusHandler) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1287724229")) {
            change.ipc$dispatch("-1287724229", new Object[]{this, clipRadiusHandler});
            return;
        }
        this.clipRadiusHandler = clipRadiusHandler;
    }
}
