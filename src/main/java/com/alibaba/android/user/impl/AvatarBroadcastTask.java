/*
 * Last step of the avatar upload chain, run on the main thread after AvatarCacheTask has refreshed
 * the image cache: it saves the updated profile into UserContext, sends a local PROFILE_CHANGED
 * broadcast carrying the uploaded media id, and then passes that id to the caller's listener.
 */
package com.alibaba.android.user.impl;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.AppContextHolder;

public class AvatarBroadcastTask implements Runnable {
    private static transient IpChange $ipChange;
    public final AvatarCacheTask cacheTask;

    public AvatarBroadcastTask(AvatarCacheTask avatarCacheTask) {
        this.cacheTask = avatarCacheTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1095777418")) {
            ipChange.ipc$dispatch("1095777418", new Object[]{this});
            return;
        }
        // The extension is saved before the plain profile; both read the same profileObject, whose
        // avatarMediaId AvatarUploadListener has already rewritten.
        UserContext.getInstance().saveProfileExtension(this.cacheTask.uploadListener.profileObject);
        UserContext.getInstance().saveProfile(this.cacheTask.uploadListener.profileObject, this.cacheTask.uploadListener.profileObject.uid);
        Intent intent = new Intent("com.workapp.PROFILE_CHANGED");
        intent.putExtra("media_id", this.cacheTask.uploadListener.uploadedMediaId);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
        // The caller hears of success only after both saves and the broadcast, so work it does in
        // the callback sees the new profile.
        this.cacheTask.uploadListener.listener.onDataReceived(this.cacheTask.uploadListener.uploadedMediaId);
    }
}
