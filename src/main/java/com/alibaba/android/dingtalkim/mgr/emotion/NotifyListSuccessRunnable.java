/*
 * Posted to the main thread by SavePackageListRunnable after packages has been rebuilt from the
 * server list with the org packages appended; hands that list to the outer listener, if there is
 * one.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.models.EmotionPackageObject;

import java.util.List;

public class NotifyListSuccessRunnable implements Runnable {
    public final SavePackageListRunnable savePackageListRunnable;

    public NotifyListSuccessRunnable(SavePackageListRunnable savePackageListRunnable) {
        this.savePackageListRunnable = savePackageListRunnable;
    }

    @Override
    public void run() {
        if (savePackageListRunnable.packageListListener.listener != null) {
            // The live shared list is passed, not a copy, so later changes to packages are visible
            // to the receiver.
            List<EmotionPackageObject> packageObjects = savePackageListRunnable.packageListListener.mgr.packages;
            savePackageListRunnable.packageListListener.listener.onDataReceived(packageObjects);
        }
    }
}
