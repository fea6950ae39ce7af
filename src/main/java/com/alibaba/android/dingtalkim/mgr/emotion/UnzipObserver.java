/*
 * First observer of the install chain, created by installZip. After unzipping it looks for the
 * package JSON file; an empty path, or a path that is not an existing file, reports "Parse json
 * failed" and removes the download key. Otherwise it parses the file in a JsonParseStep watched by
 * JsonParseObserver. The later observers read its mgr, packageId and zipKey fields.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.mgr.emotion.step.StepObserver;

import java.io.File;

import unnamed.BaseStep;
import unnamed.ImLogger2;
import unnamed.JsonParseStep;

public class UnzipObserver implements StepObserver {
    public final EmotionPackageMgr mgr;
    public final long packageId;
    public final String zipKey;

    public UnzipObserver(EmotionPackageMgr mgr, long packageId, String zipKey) {
        this.mgr = mgr;
        this.packageId = packageId;
        this.zipKey = zipKey;
    }

    @Override
    public void onStepSuccess(BaseStep task) { // 解压成功
        // 可以直接读取文件夹的json文件获取数据
        final String jsonPath = EmotionFileStruct.getJsonPath(String.valueOf(packageId));

        if (TextUtils.isEmpty(jsonPath)) {
            ImLogger2.trace("im", "traceEmotion", "json path=" + jsonPath);

            mgr.notifyError(packageId, "Parse json failed"); // 解析json异常
            mgr.removeDownloader(zipKey);

            return;
        }

        File jsonFile = new File(jsonPath);

        // A missing file and a path that points to a directory both end here, with the same error
        // as a parse failure.
        if (!jsonFile.exists() || !jsonFile.isFile()) {
            ImLogger2.trace("im", "traceEmotion", "json file not exist,path=" + jsonPath);

            mgr.notifyError(packageId, "Parse json failed"); // 解析json异常
            mgr.removeDownloader(zipKey);

            return;
        }

        // 解析json，获取表情详情数据
        JsonParseStep jsonTask = new JsonParseStep(jsonFile);

        jsonTask.setObserver(new JsonParseObserver(this, jsonTask));

        jsonTask.execute();
    }

    @Override
    public void onStepError(BaseStep task, boolean stopAll) { // 解压异常
        // Removing the key on failure lets a later downloadZip retry the package.
        mgr.notifyError(packageId, "Upzip failed"); // 解压异常
        mgr.removeDownloader(zipKey);// 解压异常后不再接着执行后续任务
    }
}
