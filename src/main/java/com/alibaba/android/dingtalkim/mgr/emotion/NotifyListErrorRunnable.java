/*
 * Posted to the main thread by SavePackageListRunnable when saving the server list to the database
 * fails; reports the failure to the outer listener with a null code.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

public class NotifyListErrorRunnable implements Runnable {
    public final SavePackageListRunnable savePackageListRunnable;

    public NotifyListErrorRunnable(SavePackageListRunnable savePackageListRunnable) {
        this.savePackageListRunnable = savePackageListRunnable;
    }

    @Override
    public void run() {
        if (savePackageListRunnable.packageListListener.listener != null) {
            savePackageListRunnable.packageListListener.listener.onException(null, "DB insert failed");
        }
    }
}
