package com.alibaba.android.user.model;

import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The values of a profile that the profile page's rows show. */
public class UserProfileObjectWrapper {
    public String dingtalkId;
    public String city;
    /** The friend request through which the viewer met the user, if any. */
    public NewRequestObject friendRequestObject;

    /** Null for no profile. */
    public static UserProfileObjectWrapper fromUserProfileObject(UserProfileExtensionObject profile) {
        if (profile == null) {
            return null;
        }
        UserProfileObjectWrapper wrapper = new UserProfileObjectWrapper();
        wrapper.dingtalkId = profile.dingTalkId;
        wrapper.city = profile.city;
        wrapper.friendRequestObject = profile.friendRequest;
        return wrapper;
    }
}
