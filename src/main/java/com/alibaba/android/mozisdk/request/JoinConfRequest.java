package com.alibaba.android.mozisdk.request;

/** A request to join a meeting. */
public class JoinConfRequest {
}
