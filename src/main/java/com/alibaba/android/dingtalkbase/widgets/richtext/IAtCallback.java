/*
 * Callbacks for @-mention spans that RichTextView passes, through its environment info, to
 * RichTextParser when it builds text spannables; the per-mention calls carry the
 * RichTextEnvironment plus the mention's user id and at id.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.RichTextEnvironment;

public interface IAtCallback<D> {
    //点击@某人的回调
    void onClickUser(Context context, @NonNull RichTextEnvironment<D> environment, @NonNull String userId, @NonNull String atId);

    boolean isRead(@NonNull RichTextEnvironment<D> environment, @NonNull String userId, @NonNull String atId);

    boolean isShowReadStatus(@NonNull RichTextEnvironment<D> environment, @NonNull String userId, @NonNull String atId);
    //当前的用户id：自己的id
    long getUid();
    //是否忽略@的spannable
    boolean isIgnoreAtSpan();
    //@消息和at的用户id的映射
    //key:@信息，value:被@人id
    Map<String, Long> getAtIdMapping();
}
