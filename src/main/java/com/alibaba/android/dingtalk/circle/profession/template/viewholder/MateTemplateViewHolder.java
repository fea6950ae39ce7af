package com.alibaba.android.dingtalk.circle.profession.template.viewholder;

import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.viewholder.AbstractProfessionViewHolder;

/** A card of the "MATE" template: back from its pictures' preview it counts as viewed, as its badge shows. */
public class MateTemplateViewHolder extends AbstractProfessionViewHolder {
    public int viewedCount;

    public MateTemplateViewHolder(View itemView, String categoryId, String scene) {
        super(itemView, categoryId, scene);
    }

    public void onPreviewReturned() {
        viewedCount++;
    }
}
