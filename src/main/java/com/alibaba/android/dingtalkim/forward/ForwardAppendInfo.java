package com.alibaba.android.dingtalkim.forward;

import android.text.TextUtils;

import java.io.Serializable;

/** The text that the user wrote to go with a forwarded message, sent after it. */
public class ForwardAppendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;

    public static boolean shouldSend(ForwardAppendInfo info) {
        return info != null && !TextUtils.isEmpty(info.text);
    }
}
