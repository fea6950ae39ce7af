package com.alibaba.android.dingtalkim.base.model;

/** One sticker of a package: its id, kind (gif, png) and the files of its picture and thumbnail. */
public class EmotionDetailObject {
    public long emotionId;
    public long packageId;
    public String name;
    public String type;
    public String originPath;
    public String thumnailPath;
}
