/*
 * Link tap hook that RichTextView passes to RichTextParser when building text spannables; it
 * receives the tapped url.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.RichTextEnvironment;

public interface ILinkCallback<D> {
    void onClickLink(Context context, @NonNull RichTextEnvironment<D> environment, String url);
}
