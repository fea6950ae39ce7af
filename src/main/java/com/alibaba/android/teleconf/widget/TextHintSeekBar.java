package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The strength bar of the video effect panel (0 to 100). */
public class TextHintSeekBar extends SeekBar {
    public TextHintSeekBar(Context context) {
        super(context);
    }

    public TextHintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
