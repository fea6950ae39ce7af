package com.alibaba.android.dingtalk.livebase.model;

/** The dynamic messages (news) of the lives that the user follows. */
public class LiveDynamicMsgObject {
}
