package com.alibaba.android.dingtalkim.chatcontext.ui.onebox.holder;

import android.app.Activity;
import android.view.View;

/** A pinned box's view and the screen it shows on. */
public abstract class BaseBoxHolder {
    public final View itemView;
    public final Activity activity;

    public BaseBoxHolder(View itemView) {
        this.itemView = itemView;
        this.activity = (Activity) itemView.getContext();
    }
}
