package com.alibaba.android.dingtalk.live.rpc.model;

/** The link-mic ("even wheat") list of a live as the server broadcasts it. */
public class EvenWheatBroadCastObject implements java.io.Serializable {
}
