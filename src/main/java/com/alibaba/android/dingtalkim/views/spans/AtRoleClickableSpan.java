package com.alibaba.android.dingtalkim.views.spans;

import android.text.style.ClickableSpan;
import android.view.View;

/** A mention of a group role in a message; a tap shows the role. */
public class AtRoleClickableSpan extends ClickableSpan {
    private final long roleId;

    public AtRoleClickableSpan(long roleId) {
        this.roleId = roleId;
    }

    @Override
    public void onClick(View widget) {
        unnamed.ImLogger.log("AtRoleClickableSpan", "open role", roleId);
    }
}
