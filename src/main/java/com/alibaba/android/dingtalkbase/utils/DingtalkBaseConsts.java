package com.alibaba.android.dingtalkbase.utils;

/** Constants of the base module. */
public class DingtalkBaseConsts {
    /** How a name is shown. */
    public enum NAME_SCHEME {
    }

    /** Where a name is shown. */
    public enum NAME_SCHEME_CATEGORY {
    }
}
