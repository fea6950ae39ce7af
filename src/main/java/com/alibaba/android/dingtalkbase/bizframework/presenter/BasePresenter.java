package com.alibaba.android.dingtalkbase.bizframework.presenter;

/**
 * A screen's presenter, told of the screen's life.
 */
public interface BasePresenter {
    void pause();

    void resume();

    void destroy();
}
