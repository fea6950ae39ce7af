package com.alibaba.android.avbase.barrage;

/** One row of a live's comment list. */
public interface IBarrageData {
    String getId();

    long getTimestamp();

    String getType();

    String getContent();

    long getUid();
}
