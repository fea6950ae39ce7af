package com.alibaba.android.dingtalkui.activity;

import android.view.View;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** The UI kit's screen: a base screen whose status bar takes the page's colour. */
public class BaseUIActivity<T> extends DingtalkBaseActivity {

    /** The colour behind the status bar: the window's status bar, and the top of the page. */
    public void setImmersiveStatusBarBackgroundColor(int color) {
        getWindow().setStatusBarColor(color);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(color);
        }
    }

    /** The id of the view that holds the page's content: the window's content frame. */
    public int getContentId() {
        return android.R.id.content;
    }
}
