/*
 * Image hooks that RichTextView hands to RichTextImageRenderer.addImageView for image items:
 * default margins, tap handling and extra image request parameters.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.RichTextEnvironment;

public interface IImageCallback<D> {
    int getRichTextImageDefaultTopMargin();

    int getRichTextImageDefaultBottomMargin();

    void onClickRichTextImage(Context context, @NonNull RichTextEnvironment<D> environment, String messageId, @NonNull  String imageMediaId);

    Map<String, String> getAuthImageParams();
}
