package com.alibaba.android.teleconf.mozi;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import java.util.List;

/** Hears the users that a member picker returns. */
public interface SelectCallback {
    void onSelect(List<UserIdentityObject> users);
}
