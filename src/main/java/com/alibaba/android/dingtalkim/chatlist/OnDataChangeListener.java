package com.alibaba.android.dingtalkim.chatlist;

/** Hears how a load of the chat's message list goes; mode says which load, position where the list stands. */
public interface OnDataChangeListener {
    void onLoadStart(int mode, Object info);

    void beforeDataChange(int mode, Object info);

    void onDataChange(int mode, int position, Object info);

    void onLoadComplete(int mode, Object info, boolean success);

    void onLoadError(int mode, String code, String reason, Object info);

    void onCancel(int mode, Object info);
}
