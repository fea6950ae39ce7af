package com.alibaba.dingtalk.telebase.models;

/** The ways a meeting's invitation is shared. */
public enum ConfInviteType {
    WEIXIN
}
