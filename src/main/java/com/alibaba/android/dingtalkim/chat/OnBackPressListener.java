package com.alibaba.android.dingtalkim.chat;

/** Hears the back key first; true when it used it. */
public interface OnBackPressListener {
    boolean onBackPressed();
}
