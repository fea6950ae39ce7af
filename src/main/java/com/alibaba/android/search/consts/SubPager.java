package com.alibaba.android.search.consts;

/** The sections of the older search list. */
public enum SubPager {
    CONTACT,
    GROUP,
    PUBLIC_GROUP
}
