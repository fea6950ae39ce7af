/*
 * Offers four shared callbacks for the contact picker. Each one sends a different tracking event
 * when the selected count goes over the limit, and none reads the sizes passed to it.
 */
package com.alibaba.android.ding.utils;

import com.alibaba.android.dingtalk.userbase.ContactChooseRequest;

import unnamed.DingTracker;

/**
 * 通讯录选人页面回调工具类
 */
public class ContactChooseCallbackUtils {
    /**
     * The callback has no state, so one instance can be shared by every picker request that wants
     * this event. The original and excess counts are not used.
     */
    public static final ContactChooseRequest.ContactChooseCallback limitHandlerFirst = new ContactChooseRequest.ContactChooseCallback() {
        @Override
        public void onSelectedCountExceedsLimit(int originSize, int exceedsSize) {
            DingTracker.trackSendConcallLimit();

        }
    };

    /**
     * Works the same way as the first handler; only the tracking event it sends differs.
     */
    public static final ContactChooseRequest.ContactChooseCallback limitHandlerSecond = new ContactChooseRequest.ContactChooseCallback() {
        @Override
        public void onSelectedCountExceedsLimit(int originSize, int exceedsSize) {
            DingTracker.trackSendLimitVideoCall();

        }
    };

    public static final ContactChooseRequest.ContactChooseCallback limitHandlerThird = new ContactChooseRequest.ContactChooseCallback() {
        @Override
        public void onSelectedCountExceedsLimit(int originSize, int exceedsSize) {
            DingTracker.trackSendLimitSingle();

        }
    };

    public static final ContactChooseRequest.ContactChooseCallback limitHandlerFourth = new ContactChooseRequest.ContactChooseCallback() {
        @Override
        public void onSelectedCountExceedsLimit(int originSize, int exceedsSize) {
            DingTracker.trackSendLimitDaily();

        }
    };
}
