package com.alibaba.android.mozisdk.request;

/** A request to create a meeting. */
public class CreateConfRequest {
}
