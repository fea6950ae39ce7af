package com.alibaba.android.dingtalk.userbase.model;

import unnamed.ReflectiveScheme;

/** The scheme of FriendRequestObject: its public fields, read and written as ReflectiveScheme does. */
public class FriendRequestObjectScheme extends ReflectiveScheme {
    public FriendRequestObjectScheme() {
        super(FriendRequestObject.class);
    }
}
