/*
 * An EditText subclass whose two constructors only pass their arguments on, so it works and
 * inflates from XML like EditText.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** An edit text of the app's forms. */
public class ClearableEditText extends EditText {
    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
