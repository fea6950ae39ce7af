package com.alibaba.dingtalk.runtimebase.doc;

/** Hears the document page's keyboard come up or go down. */
public interface IKeyBoardToggleListener {
    void onKeyBoardToggle(boolean keyboardVisible);
}
