package com.alibaba.android.user.login.facebox;

import com.alibaba.android.dingtalk.userbase.model.FaceIdObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Face login as the settings pages drive it. */
public interface FaceLoginContract {
    interface View {
        /** The face-login status as the cloud setting holds it, or null when the user never set it up. */
        FaceIdObject getStatusFromCloudSetting();

        /** Reads the status again, from the cloud setting when fromCache, else from the server. */
        void getFaceId(ApiEventListener<FaceIdObject> listener, boolean fromCache);

        /** The face-login settings page (switch, re-record). */
        void nav2SettingPage();

        /** The one-time setup page: records the face and turns face login on. */
        void nav2OnceSettingPage();
    }
}
