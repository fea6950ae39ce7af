package com.alibaba.dingtalk.flashminutes.engine.words

import android.text.Spannable

/** Told when a paragraph's text has new spans to show. */
interface IParagraphTextChangeListener {
    fun notifyTextChange(position: Int, spannable: Spannable?)
}
