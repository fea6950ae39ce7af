package com.alibaba.android.dingtalk.circle.profession.template.view;

import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.AbstractProfessionViewHolder;

import unnamed.PostHolder;

/** The content part of a feed card (its pictures): bound to a post, recycled, told when its page resumes. */
public interface IPostContentView {
    void onBindPost(PostHolder<ContentObject> post, AbstractProfessionViewHolder viewHolder);

    void onRecycle();

    void onPageResume();

    /** Whether the view took a tap on the card's content itself. */
    boolean onPostContentClicked();

    void setContentClickListener(View.OnClickListener listener);

    View getContentView();
}
