package com.alibaba.android.dingtalkui.dialog.interfaces;

/** Told the text typed in a dialog, with the index of the choice that closed it. */
public interface IDtDialogEditResult<T> {
    void onDataResult(T result, int index);
}
