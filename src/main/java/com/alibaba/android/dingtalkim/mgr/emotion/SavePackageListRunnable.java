/*
 * Runs on a worker thread for a non-empty server package list and writes the list to the database
 * first. On failure it posts an error and leaves the cache and stored version unchanged. On
 * success packages is rebuilt from the server list, the org packages are appended, and success is
 * posted to the main thread.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import unnamed.EmotionDbManager;
import unnamed.EmotionPackageListResult;
import unnamed.ImLogger2;
import unnamed.MainThreadHandler;
import unnamed.PreferenceStore;

public class SavePackageListRunnable implements Runnable {
    public final PackageListListener packageListListener;
    public final EmotionPackageListResult result;

    public SavePackageListRunnable(PackageListListener packageListListener, EmotionPackageListResult result) {
        this.packageListListener = packageListListener;
        this.result = result;
    }

    @Override
    public void run() {
        boolean result = EmotionDbManager.getInstance().getPackageDao().batchInsertEmotionPackageList(this.result.packageList);
        if (!result) { // 存储失败
            ImLogger2.trace("im", "traceEmotion", "get package list db error");
            MainThreadHandler.getInstance().post(new NotifyListErrorRunnable(this));
            return;
        }

        // A version of 0 or less is not stored, and neither is the locale, so loadPackageList
        // keeps sending the previously stored version.
        if (this.result.version > 0) { // 存储成功并且版本号有效才更新版本
            PreferenceStore.putLong("EMOTION_PACKAGE_VERSION", this.result.version);
            PreferenceStore.putString("EMOTION_PACKAGE_LOCALE", packageListListener.locale);
        }

        // 用服务端数据更新内存缓存，并补上组织表情
        EmotionUtils.resetList(this.result.packageList, packageListListener.mgr.packages);
        // orgPackages is appended after the rebuild so that org packages stay in packages.
        packageListListener.mgr.packages.addAll(packageListListener.mgr.orgPackages);

        MainThreadHandler.getInstance().post(new NotifyListSuccessRunnable(this));
    }
}
