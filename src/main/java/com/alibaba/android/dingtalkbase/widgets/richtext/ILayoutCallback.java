/*
 * Passed with image items to RichTextImageRenderer so it can ask the host to lay out again.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import androidx.annotation.NonNull;

import unnamed.RichTextEnvironment;

public interface ILayoutCallback<D> {
    void requestLayout(@NonNull RichTextEnvironment<D> environment);
}
