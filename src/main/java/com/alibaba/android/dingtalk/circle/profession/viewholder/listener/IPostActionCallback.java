package com.alibaba.android.dingtalk.circle.profession.viewholder.listener;

/** Hears the actions that a content's action bar starts: a comment, a share. */
public interface IPostActionCallback {
    void onCommentAction();

    void onShareAction();
}
