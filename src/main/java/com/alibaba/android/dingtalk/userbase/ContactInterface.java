package com.alibaba.android.dingtalk.userbase;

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

    /** The org that the signed-in user works in now. */
    public long getCurrentOrgId() {
        return UserEngineInterface.getInstance().getCurrentOrgId();
    }

    /**
     * The corp id (the org's id towards the open platform) of an org of the signed-in user, as the
     * sign-in session keeps it ("corpId_" and the org id), or null.
     */
    public String getCorpIdByOrgId(long orgId) {
        return unnamed.AppContextHolder.getInstance().getContext()
                .getSharedPreferences("user_session", android.content.Context.MODE_PRIVATE)
                .getString("corpId_" + orgId, null);
    }

    /** Whether the signed-in user carries the user flag, as the sign-in session keeps it ("userFlag"). */
    public boolean checkUserFlag(boolean defaultValue) {
        return unnamed.AppContextHolder.getInstance().getContext()
                .getSharedPreferences("user_session", android.content.Context.MODE_PRIVATE)
                .getBoolean("userFlag", defaultValue);
    }
}
