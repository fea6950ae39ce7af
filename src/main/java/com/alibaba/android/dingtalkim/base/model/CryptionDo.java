package com.alibaba.android.dingtalkim.base.model;

public class CryptionDo {
    /** The decrypted file, and 0 when the decryption went through. */
    public String dstPath;
    public int status;
}
