/*
 * A TextView painted on an oval GradientDrawable whose fill is a ColorStateList, so the circle
 * recolours itself as the view is pressed, released, enabled or disabled. The constructor sets the
 * shape, centres the text, makes the view clickable and puts in default colours before installing
 * the drawable; setStateColors can later swap the colours on that same drawable.
 */
package com.alibaba.android.dingtalkui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The UI kit's round floating button: a filled circle whose colour follows its state. */
public class DtFloatingActionButton extends TextView {
    private final GradientDrawable circle = new GradientDrawable();

    public DtFloatingActionButton(Context context) {
        this(context, null);
    }

    public DtFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setGravity(Gravity.CENTER);
        // A TextView is not clickable by default, and without this it would not take the pressed
        // state that one of the colours depends on.
        setClickable(true);
        setStateColors(0xFF0089FF, 0xFF006FD6, 0x660089FF);
        setBackground(circle);
    }

    /** The circle's colour when enabled, pressed and disabled. */
    public void setStateColors(int normal, int pressed, int disabled) {
        // A ColorStateList takes the first entry that matches, so "not enabled" is tested before
        // "pressed" and the empty set catches every other state as normal.
        circle.setColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{disabled, pressed, normal}));
    }
}
