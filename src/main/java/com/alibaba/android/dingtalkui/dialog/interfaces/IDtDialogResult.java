package com.alibaba.android.dingtalkui.dialog.interfaces;

/** Takes what a dialog's user entered once they confirm it. */
public interface IDtDialogResult<T> {
    void onDataResult(T result);
}
