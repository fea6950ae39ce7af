package com.alibaba.android.dingtalkim.plugin.impl.education.bean;

/** The kinds of members that a school group counts apart. */
public enum CustomUnreadTypeEnum {
    TEACHER(1), PARENT(2), STUDENT(3);

    public final int type;

    CustomUnreadTypeEnum(int type) {
        this.type = type;
    }
}
