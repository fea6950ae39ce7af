package com.alibaba.android.user.widget.certification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The mark that tells whether an org is certified. */
public class OrgCertificationView extends TextView {
    public OrgCertificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
