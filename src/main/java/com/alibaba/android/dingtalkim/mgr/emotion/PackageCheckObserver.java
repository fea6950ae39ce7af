/*
 * Final step of the install chain. When the package files pass the check, it marks the package
 * Installed, which writes the install row, then saves the icon path and emotions to the database
 * and removes the download key; on failure it reports an error and removes the key.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.mgr.emotion.step.StepObserver;

import unnamed.BaseStep;
import unnamed.ImLogger2;

public class PackageCheckObserver implements StepObserver {
    public final JsonParseObserver jsonParseObserver;

    public PackageCheckObserver(JsonParseObserver jsonParseObserver) {
        this.jsonParseObserver = jsonParseObserver;
    }

    @Override
    public void onStepSuccess(BaseStep task) { // 检测成功
        UnzipObserver unzipObserver = jsonParseObserver.unzipObserver;
        unzipObserver.mgr.notifyFinish(unzipObserver.packageId);
        // Runs after notifyFinish, so the installed row already exists when its icon path is
        // updated.
        unzipObserver.mgr.persistEmotions(unzipObserver.packageId);
        unzipObserver.mgr.removeDownloader(unzipObserver.zipKey);
        ImLogger2.trace("im", "traceEmotion", "install finish,pid" + unzipObserver.packageId);
    }

    @Override
    public void onStepError(BaseStep task, boolean stopAll) { // 检测异常
        UnzipObserver unzipObserver = jsonParseObserver.unzipObserver;
        unzipObserver.mgr.notifyError(unzipObserver.packageId, "Package check failed");
        unzipObserver.mgr.removeDownloader(unzipObserver.zipKey);// 检测失败的话后续任务不再执行
    }
}
