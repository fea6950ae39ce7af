package com.alibaba.android.dingtalk.live.rpc.models;

/** The newest conference of a link-mic live, to resume its push into. */
public class GetNewestConfInfoRspModel {
    public Object confInfo;
}
