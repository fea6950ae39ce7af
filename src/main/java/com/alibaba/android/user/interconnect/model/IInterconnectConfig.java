package com.alibaba.android.user.interconnect.model;

/** An outside org whose users the app reaches through an interconnection. */
public interface IInterconnectConfig {
    String getName();
}
