package com.alibaba.android.dingtalk.live.idl.models;

/** A live object as the live module keeps it. */
public class LiveStatistics {
}
