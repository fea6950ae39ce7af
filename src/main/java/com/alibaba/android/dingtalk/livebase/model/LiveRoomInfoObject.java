package com.alibaba.android.dingtalk.livebase.model;

/** The live room that a live was started in. */
public class LiveRoomInfoObject implements java.io.Serializable {
}
