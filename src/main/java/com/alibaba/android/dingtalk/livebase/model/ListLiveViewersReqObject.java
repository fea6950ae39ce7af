package com.alibaba.android.dingtalk.livebase.model;

/** A request for a page of a live's viewers. */
public class ListLiveViewersReqObject {
}
