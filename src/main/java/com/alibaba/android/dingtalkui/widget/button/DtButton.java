/*
 * An AppCompatButton that adds nothing of its own; its one constructor hands the context and XML
 * attributes straight to AppCompatButton.
 */
package com.alibaba.android.dingtalkui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class DtButton extends AppCompatButton {
    public DtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
