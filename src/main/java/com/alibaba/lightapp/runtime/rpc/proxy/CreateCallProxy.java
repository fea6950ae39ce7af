package com.alibaba.lightapp.runtime.rpc.proxy;

import android.content.Context;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

/** The call service that a light app reaches (through ServiceLocator): starts a call to the user. */
public interface CreateCallProxy {
    void createACall(Context context, UserIdentityObject user);
}
