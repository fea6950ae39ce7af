/*
 * Receives the outcome of the profile update after an avatar upload and drives the rest of the
 * chain. On success it turns the uploaded media id into an HTTP URL in
 * profileObject.avatarMediaId, starts AvatarCacheTask on a new thread and reports success under
 * statisticsKey. AvatarCacheTask and AvatarBroadcastTask then read this object's final fields. On
 * failure the caller's listener gets the code and reason, and a failure is reported.
 */
package com.alibaba.android.user.impl;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.statistic.StatisticReporter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import unnamed.ActivityUtils;
import unnamed.Log2;
import unnamed.StringUtils4;

public class AvatarUploadListener implements ApiEventListener<UserProfileObject> {
    private static transient IpChange $ipChange;
    public final ContactInterfaceImpl contactInterface;
    /**
     * Media id of the avatar being replaced; AvatarCacheTask evicts the cached image built from
     * it.
     */
    public final String oldAvatarMediaId;
    /**
     * Caller's listener: AvatarBroadcastTask passes it uploadedMediaId on success, and onException
     * passes it the code and reason on failure.
     */
    public final ApiEventListener listener;
    /**
     * Path of the uploaded file; AvatarCacheTask fills the cache for the new avatar from it.
     */
    public final String localPath;
    public final UserProfileExtensionObject profileObject;
    public final String statisticsKey;
    public final String uploadedMediaId;

    public AvatarUploadListener(ContactInterfaceImpl contactInterfaceImpl, String uploadedMediaId, UserProfileExtensionObject userProfileExtensionObject, String oldAvatarMediaId, String localPath, ApiEventListener apiEventListener, String statisticsKey) {
        this.contactInterface = contactInterfaceImpl;
        this.uploadedMediaId = uploadedMediaId;
        this.profileObject = userProfileExtensionObject;
        this.oldAvatarMediaId = oldAvatarMediaId;
        this.localPath = localPath;
        this.listener = apiEventListener;
        this.statisticsKey = statisticsKey;
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onDataReceived(UserProfileObject userProfileObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-61772972")) {
            ipChange.ipc$dispatch("-61772972", new Object[]{this, userProfileObject});
            return;
        }
        Log2.debug("setavatar", StringUtils4.format("upload user avatar update profile:", this.uploadedMediaId));
        try {
            // If the conversion throws, the catch stores the raw uploaded media id instead, so
            // avatarMediaId still gets a value.
            this.profileObject.avatarMediaId = MediaIdManager.transferToHttpUrl(this.uploadedMediaId);
        } catch (MediaIdEncodingException e) {
            this.profileObject.avatarMediaId = this.uploadedMediaId;
            e.printStackTrace();
        }
        // With an empty avatarMediaId no cache task starts, so the profile is not saved, nothing
        // is broadcast and the caller's listener never gets onDataReceived, although success is
        // still reported to statistics just below.
        if (!TextUtils.isEmpty(this.profileObject.avatarMediaId)) {
            ActivityUtils.createThread("ContactInterfaceImpl").start(new AvatarCacheTask(this));
        }
        StatisticReporter.getInstance().commitSuccess(this.statisticsKey);
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-943733761")) {
            ipChange.ipc$dispatch("-943733761", new Object[]{this, code, reason});
            return;
        }
        this.listener.onException(code, reason);
        Log2.debug("setavatar", "set avatar upload fail %s", reason);
        // Reported with the fixed code "10000" alongside the server's code.
        StatisticReporter.getInstance().commitFailed(this.statisticsKey, "10000", code);
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onProgress(Object progress, int percent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "177136612")) {
            // No return is needed after the dispatch because the method has no body beyond it, so
            // progress is otherwise ignored.
            ipChange.ipc$dispatch("177136612", new Object[]{this, progress, Integer.valueOf(percent)});
        }
    }
}
