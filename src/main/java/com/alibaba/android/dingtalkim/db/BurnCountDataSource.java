package com.alibaba.android.dingtalkim.db;

import java.util.List;

import unnamed.BurnRecord;

/** The secret messages that count down on this device. */
public interface BurnCountDataSource {
    int delete(long messageId);

    List<String> queryAllMessage();

    List<BurnRecord> queryAllRecords();

    int saveBurnMessage(long burnMessageId, String burnMessageContent, int burnType, long remain);
}
