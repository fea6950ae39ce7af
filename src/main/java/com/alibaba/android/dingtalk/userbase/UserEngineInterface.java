package com.alibaba.android.dingtalk.userbase;

import unnamed.ServiceManager;

/** The user module's API for the signed-in account; the app's start registers its implementation. */
public abstract class UserEngineInterface {

    public static UserEngineInterface getInterfaceImpl() {
        return ServiceManager.getInstance().getService(UserEngineInterface.class);
    }

    public abstract long getCurrentUid();

    public abstract String getCurrentUserName();

    public abstract long getCurrentOrgId();

    public static UserEngineInterface getInstance() {
        return getInterfaceImpl();
    }

    /** The signed-in user's full profile, or null before sign-in. */
    public com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject getCurrentUserProfile() {
        return UserContext.getInstance().getUserProfile();
    }
}
