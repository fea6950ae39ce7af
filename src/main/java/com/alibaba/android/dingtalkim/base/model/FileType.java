package com.alibaba.android.dingtalkim.base.model;

/** The kind of a downloaded file. */
public enum FileType {
    IMAGE, VIDEO, FILE
}
