/*
 * A CheckBox that can show a text glyph as its look: each state keeps an icon string, a text
 * colour and a background colour, and showIcon paints whichever set matches isChecked. Setting
 * either state's icon repaints at once, and so does every setChecked call, including taps that
 * arrive through CompoundButton.toggle.
 */
package com.alibaba.android.dingtalkui.widget.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The app's check box. */
public class DtIconfontCheckbox extends CheckBox {
    public DtIconfontCheckbox(Context context) {
        super(context);
    }

    public DtIconfontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCheckboxChecked() {
        return isChecked();
    }

    /**
     * Kept in per-state triples; each setter writes all three of its state together.
     */
    private String checkedIcon;
    private String uncheckedIcon;
    private int checkedColor;
    private int uncheckedColor;
    private int checkedBackground;
    private int uncheckedBackground;

    /** The icon (a glyph), its colour and the background colour shown while checked. */
    public void setCheckedIcon(String icon, int color, int backgroundColor) {
        checkedIcon = icon;
        checkedColor = color;
        checkedBackground = backgroundColor;
        showIcon();
    }

    public void setUncheckedIcon(String icon, int color, int backgroundColor) {
        uncheckedIcon = icon;
        uncheckedColor = color;
        uncheckedBackground = backgroundColor;
        showIcon();
    }

    @Override
    public void setChecked(boolean checked) {
        // The superclass updates the state first so that showIcon reads the new value.
        super.setChecked(checked);
        showIcon();
    }

    private void showIcon() {
        boolean checked = isChecked();
        String icon = checked ? checkedIcon : uncheckedIcon;
        // A state with no icon paints nothing, leaving the view's text and colours as they were
        // last set.
        if (icon != null) {
            setText(icon);
            setTextColor(checked ? checkedColor : uncheckedColor);
            setBackgroundColor(checked ? checkedBackground : uncheckedBackground);
        }
    }
}
