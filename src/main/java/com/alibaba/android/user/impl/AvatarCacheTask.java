/*
 * Background step of the avatar upload chain: it builds image URLs for the new and the old avatar
 * media id, fills the image cache for the new URL from the uploaded local file, evicts the old
 * URL, and then posts AvatarBroadcastTask to the main thread. Every value it reads comes from the
 * shared AvatarUploadListener.
 */
package com.alibaba.android.user.impl;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.MainThreadHandler;

public class AvatarCacheTask implements Runnable {
    private static transient IpChange $ipChange;
    public final AvatarUploadListener uploadListener;

    public AvatarCacheTask(AvatarUploadListener avatarUploadListener) {
        this.uploadListener = avatarUploadListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        // When a patch handler is registered in $ipChange and supports this method id, the call is
        // forwarded to it and the body below is skipped.
        if (AndroidInstantRuntime.support(ipChange, "1960635773")) {
            ipChange.ipc$dispatch("1960635773", new Object[]{this});
            return;
        }
        ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        TFSImageStrategy imageStrategy = TFSImageStrategy.getInstance();
        // Both URLs are built with AvatarImageView.SIZE as width and height, so the entry filled
        // and the entry evicted are addressed the same way.
        String newAvatarUrl = imageStrategy.buildUrl(this.uploadListener.profileObject.avatarMediaId, AvatarImageView.SIZE, AvatarImageView.SIZE);
        String oldAvatarUrl = imageStrategy.buildUrl(this.uploadListener.oldAvatarMediaId, AvatarImageView.SIZE, AvatarImageView.SIZE);
        // The cache is filled from localPath, the file that was uploaded, before the old entry is
        // removed.
        imageMagician.fillImage2Cache(newAvatarUrl, this.uploadListener.localPath);
        imageMagician.removeImageCache(oldAvatarUrl);
        // Posted instead of called directly, so that the profile save, the broadcast and the
        // listener callback in AvatarBroadcastTask run on the main thread handler.
        MainThreadHandler.getInstance().post(new AvatarBroadcastTask(this));
    }
}
