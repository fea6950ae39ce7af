package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

/** Asks for the badge of one source. */
public class GetBadgeParam {
    public String sourceKey;
}
