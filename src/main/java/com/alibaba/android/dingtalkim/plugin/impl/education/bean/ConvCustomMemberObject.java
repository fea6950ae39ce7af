package com.alibaba.android.dingtalkim.plugin.impl.education.bean;

/** A kind of member that a school group counts apart (teachers, parents, ...) and how many. */
public class ConvCustomMemberObject {
    public int mType;
    public int mCount;
}
