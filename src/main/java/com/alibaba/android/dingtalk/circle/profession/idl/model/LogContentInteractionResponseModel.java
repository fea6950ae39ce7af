package com.alibaba.android.dingtalk.circle.profession.idl.model;

/**
 * The server's answer to logged interactions: how many it took.
 */
public class LogContentInteractionResponseModel {
    public int accepted;
}
