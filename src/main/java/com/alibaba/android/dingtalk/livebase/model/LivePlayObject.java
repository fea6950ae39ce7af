package com.alibaba.android.dingtalk.livebase.model;

/** What a player needs to play a live: the live and where it plays. */
public class LivePlayObject {
}
