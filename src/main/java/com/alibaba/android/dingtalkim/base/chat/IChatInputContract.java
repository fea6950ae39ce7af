package com.alibaba.android.dingtalkim.base.chat;

/** The chat input panel's view and presenter. */
public interface IChatInputContract {
    interface View {
    }

    interface Presenter {
    }
}
