/*
 * A centred tab title with two states, each setting both colour and weight. A new view starts
 * unselected, so the caller must call showSelected on the chosen tab.
 */
package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/** The title of an invite tab: bold and blue while selected, plain grey otherwise. */
public class TeleInviteTabView extends TextView {
    /**
     * ARGB colours with full alpha.
     */
    public static final int COLOR_SELECTED = 0xFF3296FA;
    public static final int COLOR_UNSELECTED = 0xFF666666;

    public TeleInviteTabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        showUnselected();
    }

    public void setTabTitle(String title) {
        setText(title);
    }

    public void showSelected() {
        setTextColor(COLOR_SELECTED);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void showUnselected() {
        setTextColor(COLOR_UNSELECTED);
        setTypeface(Typeface.DEFAULT);
    }
}
