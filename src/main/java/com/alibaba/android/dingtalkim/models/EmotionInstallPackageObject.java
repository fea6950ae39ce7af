package com.alibaba.android.dingtalkim.models;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionDownloader;

import java.util.List;

/** A package as this device has it: its install state, progress, place in the panel, icon and stickers. */
public class EmotionInstallPackageObject implements Comparable<EmotionInstallPackageObject> {
    public long packageId;
    public EmotionDownloader.DownloadStatus installStatus = EmotionDownloader.DownloadStatus.Uninstall;
    public int installProgress;
    public int order;
    public String iconPath;
    public List<EmotionDetailObject> emotions;
    public EmotionPackageObject packageObject;

    public EmotionInstallPackageObject() {
    }

    public EmotionInstallPackageObject(long packageId) {
        this.packageId = packageId;
    }

    public void setEmotionPackageObject(EmotionPackageObject packageObject) {
        this.packageObject = packageObject;
    }

    /** By place in the panel. */
    @Override
    public int compareTo(EmotionInstallPackageObject other) {
        return Integer.compare(order, other.order);
    }
}
