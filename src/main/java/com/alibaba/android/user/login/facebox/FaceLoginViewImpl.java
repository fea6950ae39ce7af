/*
 * Reads and shows the face-login status for a settings screen and opens its two pages from the
 * activity given at construction. The status comes either from the IM engine's cloud setting, read
 * synchronously, or from the account-safety service for the current user. In both cases it reaches
 * the caller's listener as a FaceIdObject.
 */
package com.alibaba.android.user.login.facebox;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.FaceIdObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.AccountSafeIService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

import unnamed.ApiConvertCallback;
import unnamed.CallbackWrapper;
import unnamed.ServiceLocator;

/** Face login for a settings page: its status (cloud setting user/face_login) and its pages. */
public class FaceLoginViewImpl implements FaceLoginContract.View {
    /**
     * Module and key of the cloud setting that holds the face-login flag as text.
     */
    static final String MODULE = "user";
    static final String KEY = "face_login";

    /**
     * Used only as the start point for navigation in the two page methods.
     */
    private final Activity activity;

    public FaceLoginViewImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FaceIdObject getStatusFromCloudSetting() {
        // A missing setting and a setting with a null value both count as never set up and yield
        // null.
        CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting(MODULE, KEY);
        return setting == null || setting.getValue() == null ? null : toFaceId(setting.getValue());
    }

    /**
     * Only enabled is filled: "true" in any letter case turns it on, and any other text, such as
     * "false" or "1", leaves it off.
     */
    static FaceIdObject toFaceId(String value) {
        FaceIdObject faceId = new FaceIdObject();
        faceId.enabled = Boolean.parseBoolean(value);
        return faceId;
    }

    @Override
    public void getFaceId(ApiEventListener<FaceIdObject> listener, boolean fromCache) {
        // The cached path answers at once on the calling thread and may pass null when the setting
        // is absent.
        if (fromCache) {
            listener.onDataReceived(getStatusFromCloudSetting());
            return;
        }
        // The server path asks about the current uid, not any uid the caller holds, and answers
        // later through the callback.
        ServiceLocator.get(AccountSafeIService.class).getFaceId(UserContext.getInstance().getCurrentUid(),
                new ApiConvertCallback<FaceIdObject, FaceIdObject>(listener) {
                    // The service already returns a FaceIdObject, so the conversion hands the
                    // result through unchanged.
                    @Override
                    public FaceIdObject convertDo(FaceIdObject result) {
                        return result;
                    }
                });
    }

    @Override
    public void nav2SettingPage() {
        CallbackWrapper.navigator(activity).to("https://qr.example/user/face_login_settings.html");
    }

    @Override
    public void nav2OnceSettingPage() {
        CallbackWrapper.navigator(activity).to("https://qr.example/user/face_login_setup.html");
    }
}
