package com.alibaba.android.dingtalk.livebase.model;

/** A function message of the live module. */
public class LiveFuncMsgObject {
}
