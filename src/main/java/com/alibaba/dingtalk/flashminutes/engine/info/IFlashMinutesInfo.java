package com.alibaba.dingtalk.flashminutes.engine.info;

/** The meeting information of a minutes record. */
public interface IFlashMinutesInfo {
    String getTitle();

    /** When the meeting began, in epoch milliseconds, or null. */
    Long getStartTime();

    /** Whether the transcript asks this reader to rate it, or null when the server does not say. */
    Boolean needShowFeedBackView();

    /** Whether the record's storage has run out, so that it can no longer be played. */
    Boolean hasExpired();

    /** When the meeting ended, in epoch milliseconds, or null. */
    Long getEndTime();

    /** Days until the recording's storage expires: -1 never, 0 expired; null when unknown. */
    default Integer getRemainDays() {
        return null;
    }
}
