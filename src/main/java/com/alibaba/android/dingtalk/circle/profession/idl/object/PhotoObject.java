package com.alibaba.android.dingtalk.circle.profession.idl.object;

/** A picture of a content (its media id). */
public class PhotoObject {
    public String mediaId;
}
