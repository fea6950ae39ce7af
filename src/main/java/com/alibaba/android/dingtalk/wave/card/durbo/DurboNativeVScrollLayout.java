/*
 * A vertical ScrollView with the same ClipRadiusHandler drawing hook as the other Durbo layouts,
 * plus touch handling. On each press it asks its parent not to intercept, so an enclosing scroll
 * container does not take over scrolling inside it.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ClipRadiusHandler;

public class DurboNativeVScrollLayout extends ScrollView {
    private static transient IpChange $ipChange;

    public ClipRadiusHandler clipRadiusHandler;

    /**
     * Chains with null attributes to the two-argument constructor.
     */
    public DurboNativeVScrollLayout(Context context) {
        this(context, null);
    }

    public DurboNativeVScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DurboNativeVScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClipRadiusHandler getCLipRadiusHandler() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-587981735")) {
            return (ClipRadiusHandler) change.ipc$dispatch("-587981735", new Object[]{this});
        }
        return clipRadiusHandler;
    }

    @Override public void dispatchDraw(Canvas canvas) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1427380598")) {
            change.ipc$dispatch("1427380598", new Object[]{this, canvas});
            return;
        }
        try {
            // Clipping runs only with a handler that does not ask to skip; otherwise children draw
            // as usual.
            if (clipRadiusHandler == null) {
                super.dispatchDraw(canvas);
                return;
            }
            if (clipRadiusHandler.shouldSkipDraw()) {
                super.dispatchDraw(canvas);
                return;
            }
            // A Throwable from the handler or from drawing is swallowed, ending that draw pass
            // without crashing.
            clipRadiusHandler.beforeDraw(this, canvas);
            super.dispatchDraw(canvas);
            clipRadiusHandler.afterDraw(this, canvas);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1517864015")) {
            return (Boolean) change.ipc$dispatch("-1517864015", new Object[]{this, ev});
        }
        // Made only on ACTION_DOWN, the request holds for the rest of that gesture, since the
        // framework resets the flag when a gesture ends. The event then goes on to normal
        // ScrollView handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setClipRadiusHandler(final ClipRadiusHandler clipRadiusHandler) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1549778053")) {
            change.ipc$dispatch("1549778053", new Object[]{this, clipRadiusHandler});
            return;
        }
        this.clipRadiusHandler = clipRadiusHandler;
    }
}
