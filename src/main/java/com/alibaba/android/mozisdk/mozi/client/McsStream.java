package com.alibaba.android.mozisdk.mozi.client;

/** A media stream of a client. */
public class McsStream {
}
