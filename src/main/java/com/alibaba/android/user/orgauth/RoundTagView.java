/*
 * A text tag whose leading compound drawable can be hidden and brought back. The drawable is kept
 * in a field while hidden.
 */
package com.alibaba.android.user.orgauth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A small rounded tag with a word. */
public class RoundTagView extends TextView {
    public RoundTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTagView(Context context) {
        super(context);
    }

    /** Whether the tag shows its leading icon (the left compound drawable). */
    public void setIconVisible(boolean visible) {
        // Relative order is start, top, end, bottom, so index 0 is the leading icon.
        android.graphics.drawable.Drawable[] drawables = getCompoundDrawablesRelative();
        // Hiding stores the drawable before removing it. A second hide finds index 0 empty and
        // keeps the stored one.
        if (!visible && drawables[0] != null) {
            hiddenIcon = drawables[0];
            setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3]);
        } else if (visible && hiddenIcon != null) {
            setCompoundDrawablesRelative(hiddenIcon, drawables[1], drawables[2], drawables[3]);
            hiddenIcon = null;
        }
    }

    /**
     * Holds the hidden leading icon; null while it is shown or none was ever hidden.
     */
    private android.graphics.drawable.Drawable hiddenIcon;
}
