package com.alibaba.android.dingtalk.userbase;

/** A request to the contact chooser. */
public class ContactChooseRequest {
    /** Told when the user picks more than the chooser allows. */
    public interface ContactChooseCallback {
        void onSelectedCountExceedsLimit(int originSize, int exceedsSize);
    }
}
