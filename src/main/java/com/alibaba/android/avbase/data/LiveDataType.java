/*
 * Names the two kinds of live data that an ILiveDataListener is told about.
 */
package com.alibaba.android.avbase.data;

public enum LiveDataType {
    LIVE_DATA_ANCHOR_STATE, LIVE_DATA_WATCH_COUNT;
}
