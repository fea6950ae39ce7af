/*
 * Handles the server reply requested by loadPackageList, keeping the outer listener and the locale
 * the request was made under. An empty or null list posts the current cached packages to the main
 * thread; a non-empty list is saved on a worker thread by SavePackageListRunnable, which then
 * notifies the listener. Errors go straight to the listener on the callback's thread, so the
 * listener may get a cached snapshot first and this result later.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ActivityUtils;
import unnamed.EmotionPackageListResult;
import unnamed.ImLogger2;
import unnamed.MainThreadHandler;

public class PackageListListener implements ApiEventListener<EmotionPackageListResult> {
    public final EmotionPackageMgr mgr;
    public final ApiEventListener listener;
    /**
     * Saved together with the list version by SavePackageListRunnable, so loadPackageList can tell
     * whether the cache matches the current locale.
     */
    public final String locale;

    public PackageListListener(EmotionPackageMgr mgr, ApiEventListener listener, String locale) {
        this.mgr = mgr;
        this.listener = listener;
        this.locale = locale;
    }

    @Override
    public void onProgress(Object data, int progress) {

    }

    @Override
    public void onDataReceived(EmotionPackageListResult result) { // 返回结果
        if (result == null || result.packageList == null || result.packageList.size() <= 0) {
            // 网络获取数据为空，需要回调缓存中的数据
            ImLogger2.trace("im", "traceEmotion", "get package list rpc result empty");
            MainThreadHandler.getInstance().post(new NotifyCachedListRunnable(this));
            return;
        }

        // 把数据放到本地数据库
        ActivityUtils.createThread("EmotionPackageMgr").start(new SavePackageListRunnable(this, result));
    }

    @Override
    public void onException(String code, String reason) {
        ImLogger2.trace("im", "traceEmotion", "get package list rpc error,code=" + code + ",reason=" + reason);

        if (listener != null) {
            listener.onException(code, reason);
        }
    }
}
