package com.alibaba.android.dingtalk.live.rpc.model;

/** The settings that a live is started with (from the start page). */
public class StartLiveSettingObject implements java.io.Serializable {
}
