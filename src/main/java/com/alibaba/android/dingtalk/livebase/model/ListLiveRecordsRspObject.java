package com.alibaba.android.dingtalk.livebase.model;

/** A page of live records. */
public class ListLiveRecordsRspObject {
}
