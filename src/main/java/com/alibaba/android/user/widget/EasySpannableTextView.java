package com.alibaba.android.user.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view that can end in tappable words. */
public class EasySpannableTextView extends TextView {
    public EasySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Appends the text, which calls the span when tapped. */
    public void appendClickableText(CharSequence text, ClickableSpan span) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
