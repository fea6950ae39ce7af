package com.alibaba.android.dingtalk.photoui.activitys;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import unnamed.MainThreadHandler;

/** Looks for a QR code in the picture of the open menu: the page's check runs on the main thread, the decode after it in the background. */
public class QrCodeCheckTask implements Runnable {
    public final PicViewActivity activity;
    public final DingtalkMenuAdapter adapter;
    public final PhotoObject photoObject;
    public final SpaceDo dentry;
    public final int currentIndex;
    public final String cookie;

    public QrCodeCheckTask(PicViewActivity activity, DingtalkMenuAdapter adapter, PhotoObject photoObject, SpaceDo dentry, int currentIndex, String cookie) {
        this.activity = activity;
        this.adapter = adapter;
        this.photoObject = photoObject;
        this.dentry = dentry;
        this.currentIndex = currentIndex;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        MainThreadHandler.getHandler().post(() -> {
            if (!activity.isDestroyed()) {
                activity.addQrCodeMenuItem(photoObject, adapter, dentry, currentIndex, cookie);
            }
        });
    }
}
