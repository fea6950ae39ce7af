package com.alibaba.dingtalk.flashminutes.detail.words

import android.text.Spannable

/** Hands a paragraph's spannable to its text view as it is, so later span changes show without a copy. */
class SpannableFactory : Spannable.Factory() {
    override fun newSpannable(source: CharSequence): Spannable =
        source as? Spannable ?: super.newSpannable(source)
}
