package com.alibaba.android.dingtalkbase.mvp.base;

import com.alibaba.android.dingtalkbase.mvp.core.BaseAppView;

/** The presenter of a screen, for its kind of view. */
public interface BasePresenter<V extends BaseAppView> {
}
