package com.alibaba.android.dingtalkim.badge.obj;

/** A badge (a count or a dot) that a source shows on an entry of the app. */
public class BadgeObject {
    public String sourceKey;
    public int count;
    public boolean showDot;
}
