/*
 * Stacks child rows vertically. Both constructors end in the two-argument one, which sets the
 * orientation.
 */
package com.alibaba.android.dingtalkui.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A group of list rows, one under another. */
public class DtGroupListView extends LinearLayout {
    public DtGroupListView(Context context) {
        // Passes a null attribute set so the orientation is set in one place.
        this(context, null);
    }

    public DtGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so children added in order appear top to bottom.
        setOrientation(VERTICAL);
    }
}
