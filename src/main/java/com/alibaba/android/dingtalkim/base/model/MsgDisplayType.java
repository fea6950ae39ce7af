package com.alibaba.android.dingtalkim.base.model;

/** How the chat shows a message: a cloud-space file or an encrypted file that the user sent, or another. */
public enum MsgDisplayType {
    ToSpace,
    ToEncryptedFile,
    Other
}
