package com.alibaba.android.dingtalk.circle.profession.viewholder.listener;

import android.view.View;

/** One click listener for the views of a content's bar: it hands each tap to the bound view. */
public class ProfessionCircleViewListener implements View.OnClickListener {
    /** Tells a tap of its views apart by their ids. */
    public interface IBaseViewOnClickListener {
        void onBaseViewClick(View view);
    }

    private IBaseViewOnClickListener target;

    public void bindView(IBaseViewOnClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (target != null) {
            target.onBaseViewClick(view);
        }
    }
}
