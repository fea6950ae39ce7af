package com.alibaba.android.dingtalkim.models;

/** The emotion store's banner: its picture and the package or page it opens. */
public class EmotionPackageBannerObject {
    public String mediaId;
    public String url;
    public long packageId;
}
