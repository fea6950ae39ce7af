package com.alibaba.android.dingtalk.livebase.model;

/** A request for a page of live records. */
public class ListLiveRecordsReqObject {
}
