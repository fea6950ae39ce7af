package com.alibaba.android.user.namecard.base;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.user.UserBaseActivity;

import unnamed.StringIds;

/**
 * A screen that hosts one page of a mini app: the subclass reads its intent into appId and
 * pagePath. The mini-app runtime that renders the page is not rebuilt: the page is a plain view
 * that names the app and the page, while the page's events travel on the runtime's channels.
 */
public abstract class MiniEAppBaseActivity extends UserBaseActivity {
    public String appId;
    public String pagePath;
    public Toolbar mToolbar;
    public TextView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar = findViewById(androidx.appcompat.R.id.action_bar);
        loadIntentData();
        pageView = new TextView(this);
        pageView.setGravity(Gravity.CENTER);
        pageView.setText(getString(StringIds.mini_app_page, appId, pagePath));
        setContentView(pageView);
    }

    /** Reads the intent into appId and pagePath, before the page opens. */
    public abstract void loadIntentData();
}
