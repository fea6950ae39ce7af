package com.alibaba.android.dingtalkim.base;

/** Constants of the IM module. */
public class IMBaseConsts {
    /** Where the intelligent secretary is opened from. */
    public enum IntelligentSecretaryFrom {
    }
}
