package com.alibaba.dingtalk.flashminutes.list.local.viewholder;

/** The minutes lists' row kinds; a row's view type is its kind's ordinal. */
public enum FlashMinutesViewHolderType {
    OFFLINE_RECORDING,
    OFFLINE_RECORD_END,
    UPLOAD,
    LIVE,
    LIVE_CONVERTING,
    LIVE_CONVERT_FAILED,
    MEETING
}
