package com.alibaba.android.dingtalkim.models;

import java.io.Serializable;

/** A sticker package of the emotion store (or of an org): its id, name and the media id of its zip; one package per id. */
public class EmotionPackageObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public long packageId;
    public String name;
    public String packageMediaId;
    public boolean isOrgEmotion;

    @Override
    public boolean equals(Object other) {
        return other instanceof EmotionPackageObject && ((EmotionPackageObject) other).packageId == packageId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packageId);
    }
}
