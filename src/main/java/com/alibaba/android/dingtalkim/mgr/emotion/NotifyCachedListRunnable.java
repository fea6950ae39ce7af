/*
 * Posted to the main thread by PackageListListener when the server list is empty; it passes the
 * manager's live packages list, not a copy, to the outer listener, and does nothing when there is
 * no listener.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.models.EmotionPackageObject;

import java.util.List;

public class NotifyCachedListRunnable implements Runnable {
    public final PackageListListener packageListListener;

    public NotifyCachedListRunnable(PackageListListener packageListListener) {
        this.packageListListener = packageListListener;
    }

    @Override
    public void run() {
        if (packageListListener.listener != null) {
            List<EmotionPackageObject> packageObjects = packageListListener.mgr.packages;
            packageListListener.listener.onDataReceived(packageObjects);
        }
    }
}
