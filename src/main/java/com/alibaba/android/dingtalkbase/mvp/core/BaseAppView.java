package com.alibaba.android.dingtalkbase.mvp.core;

/** The view side of a screen's presenter. */
public interface BaseAppView {
}
