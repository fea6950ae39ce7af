package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of one comment under a work circle post.
 */
public class ProfessionCircleCommentTextView extends AppCompatTextView {
    public ProfessionCircleCommentTextView(Context context) {
        super(context);
    }
}
