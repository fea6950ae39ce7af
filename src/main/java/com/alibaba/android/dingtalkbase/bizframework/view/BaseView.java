package com.alibaba.android.dingtalkbase.bizframework.view;

/** A screen of the presenter-view pattern, driven by its presenter P. */
public interface BaseView<P> {

    /** The view is handed its presenter. */
    default void setPresenter(P presenter) {
    }
}
