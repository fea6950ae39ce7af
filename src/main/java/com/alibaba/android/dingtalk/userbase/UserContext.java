package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The signed-in user's profile, and the profiles of others that the app has read. */
public final class UserContext {
    private static final UserContext INSTANCE = new UserContext();
    private final Map<Long, UserProfileObject> profiles = new ConcurrentHashMap<>();
    private volatile UserProfileExtensionObject current;

    private UserContext() {
    }

    public static UserContext getInstance() {
        return INSTANCE;
    }

    /** Keeps the signed-in user's full profile. */
    public void saveProfileExtension(UserProfileExtensionObject profile) {
        current = profile;
    }

    public void saveProfile(UserProfileObject profile, long uid) {
        if (profile != null) {
            profiles.put(uid, profile);
        }
    }

    public UserProfileObject getUserProfile(long uid) {
        return profiles.get(uid);
    }

    public long getCurrentUid() {
        return current == null ? 0 : current.uid;
    }

    /** The signed-in user's full profile, or null before sign-in. */
    public UserProfileExtensionObject getUserProfile() {
        return current;
    }

    /** The signed-in user's full profile as last saved, or null. */
    public UserProfileExtensionObject getCachedProfileExtension() {
        return current;
    }

    public void updateProfileExtension(UserProfileExtensionObject profile) {
        saveProfileExtension(profile);
    }

    /** A medal that a user wears on the profile: its image. */
    public static class MedalInfo {
        public String mediaId;
    }

    public long getUserId() {
        return getCurrentUid();
    }
    public String getNick() {
        UserProfileExtensionObject profile = getUserProfile();
        return profile == null ? null : profile.nick;
    }

    public String getAvatarMediaId() {
        UserProfileExtensionObject profile = getUserProfile();
        return profile == null ? null : profile.avatarMediaId;
    }

    public long getUid() {
        return getCurrentUid();
    }

    private volatile String imAuthCode;

    /** The IM sign-in's auth code, or null while the IM is not signed in. */
    public String getImAuthCode() {
        return imAuthCode;
    }
    /** The signed-in user's name in the org, or null when not a member. */
    public String getOrgNickName(long orgId) {
        if (current != null && current.orgEmployees != null) {
            for (com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject employee : current.orgEmployees) {
                if (employee != null && employee.orgId == orgId) {
                    return employee.orgUserName;
                }
            }
        }
        return null;
    }

    /** The signed-in user's staff id ("staff_id" of the profile's extension), or null. */
    public String getCurrentStaffId() {
        return current == null || current.extensionMap == null ? null : current.extensionMap.get("staff_id");
    }

    /** The icon of a user's role title, with the page that a tap on it opens. */
    public static class RoleTitleIcon {
        public String iconMediaId;
        public String linkUrl;
    }

    /** The signed-in user's profile, or null before sign-in. */
    public UserProfileExtensionObject getCurrentUser() {
        return current;
    }
}
