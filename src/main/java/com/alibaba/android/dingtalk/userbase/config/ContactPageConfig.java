package com.alibaba.android.dingtalk.userbase.config;

/** What the contacts home shows besides the user's orgs. */
public interface ContactPageConfig {
    boolean showFriendsEntry();

    boolean showGroupsEntry();
}
