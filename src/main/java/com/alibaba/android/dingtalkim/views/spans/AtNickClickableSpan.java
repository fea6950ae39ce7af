package com.alibaba.android.dingtalkim.views.spans;

import android.text.style.ClickableSpan;
import android.view.View;

/** A mention of a user in a message, over [start, end); a tap opens the user. */
public class AtNickClickableSpan extends ClickableSpan {
    private final long uid;
    private final int start;
    private final int end;

    public AtNickClickableSpan(long uid, int start, int end) {
        this.uid = uid;
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public void onClick(View widget) {
        unnamed.ImLogger.log("AtNickClickableSpan", "open user", uid);
    }
}
