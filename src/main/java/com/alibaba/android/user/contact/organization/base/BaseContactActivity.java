package com.alibaba.android.user.contact.organization.base;

import android.os.Bundle;

import com.alibaba.android.user.UserBaseActivity;

/** The base of the contact screens: the layout the screen names, with a search bar in it. */
public abstract class BaseContactActivity extends UserBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /** The id of the screen's search bar. */
    public abstract int getSearchViewId();
}
