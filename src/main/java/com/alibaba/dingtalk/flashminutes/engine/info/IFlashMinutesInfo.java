package com.alibaba.dingtalk.flashminutes.engine.info;

/** The meeting information of a minutes record. */
public interface IFlashMinutesInfo {
    String getTitle();

    /** When the meeting began, in epoch milliseconds, or null. */
    Long getStartTime();
}
