package com.alibaba.android.user.contact.homepage.v3;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;

/** The contacts home before the new home: the same orgs and entries, with no red dots. */
public class LegacyHomePresenter extends NewHomePresenter {
    public LegacyHomePresenter(Activity activity, ContactContract.View view, ContactPageConfig pageConfig) {
        super(activity, view, pageConfig);
    }

    @Override
    public void updateRedDot() {
    }
}
