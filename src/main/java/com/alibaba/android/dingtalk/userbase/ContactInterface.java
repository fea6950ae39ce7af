package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ServiceManager;

/** The contact module's service to the rest of the app: users' profiles and the signed-in user. */
public abstract class ContactInterface {

    public static ContactInterface getInstance() {
        return ServiceManager.getInstance().getService(ContactInterface.class);
    }

    public static ContactInterface getInterfaceImpl() {
        return getInstance();
    }

    /** The profile that the app holds for a user, or null. */
    public abstract UserProfileObject getUserProfile(long uid);

    /** A user's profile: the one held, else the server's. */
    public abstract void getUserProfile(long uid, ApiEventListener<UserProfileObject> listener);

    /** A user's profile from the server. */
    public abstract void fetchUserProfile(long uid, ApiEventListener<UserProfileObject> listener);

    public abstract String getDisplayName(UserProfileObject profile);

    public abstract long getCurrentUid();

    /** Sets the signed-in user's avatar to an uploaded image; the listener gets the media id. */
    public abstract void setAvatar(String mediaId, String localPath, ApiEventListener<String> listener);

    /** The medal that the profile shows, or null. */
    public abstract UserContext.MedalInfo getMedalInfo(UserProfileObject profile);

    /** A user's full profile from the server. */
    public abstract void fetchProfileExtension(long uid, int scene, ApiEventListener<UserProfileExtensionObject> listener);
}
