/*
 * After the package JSON is parsed, stores its emotions in the manager through saveEmotions and
 * starts the package check step, which PackageCheckObserver watches. If parsing fails, it reports
 * an error and removes the download key, which ends the install chain. The manager, package id and
 * key come from the UnzipObserver that created it.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import com.alibaba.android.dingtalkim.mgr.emotion.step.StepObserver;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;

import unnamed.BaseStep;
import unnamed.JsonParseStep;
import unnamed.PackageCheckStep;

public class JsonParseObserver implements StepObserver {
    public final UnzipObserver unzipObserver;
    public final JsonParseStep jsonTask;

    public JsonParseObserver(UnzipObserver unzipObserver, JsonParseStep jsonTask) {
        this.jsonTask = jsonTask;
        this.unzipObserver = unzipObserver;
    }

    @Override
    public void onStepSuccess(BaseStep task) { // 解析json成功
        // 获取表情详情数据
        EmotionInstallPackageObject packageObject = jsonTask.getResult();
        // 保存表情详情数据
        unzipObserver.mgr.saveEmotions(unzipObserver.packageId, packageObject.emotions);
        // 检测表情包文件
        PackageCheckStep packageCheck = new PackageCheckStep(String.valueOf(unzipObserver.packageId));
        // PackageCheckObserver reaches the manager, package id and key through this observer's
        // unzipObserver field.
        packageCheck.setObserver(new PackageCheckObserver(this));
        packageCheck.execute();
    }

    @Override
    public void onStepError(BaseStep task, boolean stopAll) { // 解析json异常
        unzipObserver.mgr.notifyError(unzipObserver.packageId, "Parse json failed");
        unzipObserver.mgr.removeDownloader(unzipObserver.zipKey); // 前面的步骤执行失败的话后续任务不再执行
    }
}
