package com.alibaba.android.user.contact.homepage.v3;

import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;

/** The contacts tab of the home screen: the orgs, then the friends and groups entries. */
public class DefaultPageConfig implements ContactPageConfig {
    @Override
    public boolean showFriendsEntry() {
        return true;
    }

    @Override
    public boolean showGroupsEntry() {
        return true;
    }
}
