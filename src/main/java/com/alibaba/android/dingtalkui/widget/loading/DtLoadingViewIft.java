/*
 * A ProgressBar kept in indeterminate mode by both constructors, with helpers to size it, tint it
 * and stop it. setTextColor and setColor both tint the indeterminate drawable with a single
 * colour, and stopLoading leaves indeterminate mode and halts the drawable's animation.
 */
package com.alibaba.android.dingtalkui.widget.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/** The app's small spinning loading mark. */
public class DtLoadingViewIft extends ProgressBar {
    public DtLoadingViewIft(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public DtLoadingViewIft(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** The side of the mark, in pixels. */
    public void setSize(int size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view only has layout params once it is inflated or added to a parent; before that this
        // call changes nothing.
        if (params != null) {
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }
    }

    public void setTextColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /** Stops the spinning. */
    public void stopLoading() {
        // Indeterminate mode is turned off, and when the drawable is Animatable its animation is
        // stopped directly too; nothing in this class starts it again.
        setIndeterminate(false);
        Drawable d = getIndeterminateDrawable();
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
        }
    }

    public void setColor(int color) {
        setTextColor(color);
    }
}
