package com.alibaba.android.user.interconnect.model;

/** An outside org whose users the app reaches through an interconnection. */
public interface IInterconnectConfig {
    String getName();

    /** The org's color (as Color.parseColor reads it) and its logo's media id. */
    String getColor();

    String getIcon();
}
