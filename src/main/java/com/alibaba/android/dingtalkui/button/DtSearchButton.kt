package com.alibaba.android.dingtalkui.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A search bar that is only a button: tapping it opens the search page. It shows the search hint. */
class DtSearchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        if (hint == null) {
            setHint(android.R.string.search_go)
        }
    }
}
