package com.alibaba.android.dingtalk.search.base;

/** The search's constants. */
public final class BaseSearchConsts {
    /** How many results a section of the older search list shows before its "more" entry. */
    public static final int INIT_SHOW_SIZE = 3;

    private BaseSearchConsts() {
    }
}
