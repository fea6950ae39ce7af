/*
 * A Toolbar subclass with only the XML-inflation constructor, so it is created from layouts.
 */
package com.alibaba.android.dingtalkui.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The app's page toolbar. */
public class DtToolbar extends Toolbar {
    public DtToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
