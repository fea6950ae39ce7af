package com.alibaba.dingtalk.flashminutes.detail.words.scrollbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the transcript's upright seek bar, so that it can be shown, hidden and padded as one. */
class VerticalSeekBarWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
