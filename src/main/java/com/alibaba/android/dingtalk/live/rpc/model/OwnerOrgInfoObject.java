package com.alibaba.android.dingtalk.live.rpc.model;

/** The org that owns a live. */
public class OwnerOrgInfoObject {
    public String ownerOrgName;
}
