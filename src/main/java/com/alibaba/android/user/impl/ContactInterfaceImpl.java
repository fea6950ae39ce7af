/*
 * Supplies user profiles to the rest of the app. Reads come from UserContext first; misses are
 * fetched from UserMixIService, converted with ProfileRpc and saved back into UserContext.
 * Profile-extension fetches convert but neither read nor save the held copy. setAvatar sends a
 * changed copy of the current profile, and loginBySms hands the SMS sign-in to LoginService.
 */
package com.alibaba.android.user.impl;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.UserMixIService;

import unnamed.ApiConvertCallback;
import unnamed.CallbackWrapper;
import unnamed.ListenerUtils;
import unnamed.LoginService;
import unnamed.ProfileRpc;
import unnamed.ServiceLocator;

/** The contact module's service: profiles from the user service, kept in UserContext. */
public class ContactInterfaceImpl extends ContactInterface {

    @Override
    public UserProfileObject getUserProfile(long uid) {
        return UserContext.getInstance().getUserProfile(uid);
    }

    @Override
    public void getUserProfile(long uid, ApiEventListener<UserProfileObject> listener) {
        // A held profile answers at once with no server call. With a null listener the method
        // still returns here and fetches nothing.
        UserProfileObject held = getUserProfile(uid);
        if (held != null) {
            if (listener != null) {
                listener.onDataReceived(held);
            }
            return;
        }
        // Only a miss reaches the server, and fetchUserProfile saves the answer, so later calls
        // for the same uid find the held profile.
        fetchUserProfile(uid, listener);
    }

    @Override
    public void fetchUserProfile(final long uid, ApiEventListener<UserProfileObject> listener) {
        ServiceLocator.get(UserMixIService.class).getUserProfileByUid(uid,
                new ApiConvertCallback<UserProfileModel, UserProfileObject>(listener) {
                    @Override
                    public UserProfileObject convertDo(UserProfileModel result) {
                        UserProfileObject profile = ProfileRpc.fromIdl(result, new UserProfileObject());
                        // Saved under the uid that was asked for, not one read from the answer.
                        UserContext.getInstance().saveProfile(profile, uid);
                        return profile;
                    }
                });
    }

    @Override
    public String getDisplayName(UserProfileObject profile) {
        // A null profile or empty nick gives an empty string, never null.
        return profile == null || TextUtils.isEmpty(profile.nick) ? "" : profile.nick;
    }

    @Override
    public long getCurrentUid() {
        return UserContext.getInstance().getCurrentUid();
    }

    @Override
    public void setAvatar(String mediaId, String localPath, ApiEventListener<String> listener) {
        UserProfileExtensionObject current = UserContext.getInstance().getUserProfile();
        // Fails through ListenerUtils, before any conversion or server call, when no one is signed
        // in or the media id is empty.
        if (current == null || TextUtils.isEmpty(mediaId)) {
            ListenerUtils.fail(listener, "err_parameter", "param invalid");
            return;
        }
        // Builds a new extension object from the current profile's IDL form and changes only its
        // avatar. The listener also gets the previous avatarMediaId and the local path.
        UserProfileExtensionObject profile = ProfileRpc.fromIdl(ProfileRpc.toIdl(current), new UserProfileExtensionObject());
        profile.avatarMediaId = mediaId;
        ProfileRpc.getInstance().updateUserProfile(profile,
                new AvatarUploadListener(this, mediaId, profile, current.avatarMediaId, localPath, listener, "user_set_avatar"));
    }

    /** No medal data reaches the app yet: the profile shows none. */
    @Override
    public UserContext.MedalInfo getMedalInfo(UserProfileObject profile) {
        return null;
    }

    @Override
    public void fetchProfileExtension(final long uid, int scene, ApiEventListener<UserProfileExtensionObject> listener) {
        // Same server call as fetchUserProfile, but the held copy is neither looked up nor saved,
        // and scene is not sent.
        ServiceLocator.get(UserMixIService.class).getUserProfileByUid(uid,
                new ApiConvertCallback<UserProfileModel, UserProfileExtensionObject>(listener) {
                    @Override
                    public UserProfileExtensionObject convertDo(UserProfileModel result) {
                        return ProfileRpc.fromIdl(result, new UserProfileExtensionObject());
                    }
                });
    }

    @Override
    public void loginBySms(android.app.Activity activity, String phone, String smsCode, String scene, String tempCode,
            boolean verifyRequired, ApiEventListener<Long> listener) {
        // verifyRequired, phone, scene and tempCode go only to LoginResultListener, not to the
        // server call. CallbackWrapper wraps that listener together with the activity.
        LoginService.getInstance().loginBySmsV2(phone, smsCode, scene, CallbackWrapper.wrap(
                new LoginResultListener(this, activity, listener, verifyRequired, phone, scene, tempCode), ApiEventListener.class, activity));
    }
}
