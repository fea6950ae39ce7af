package com.alibaba.android.slide.util;

/** Where the slide feed writes its log lines. */
public interface ILog {
    void i(String tag, String msg);
}
