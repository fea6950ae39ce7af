package com.alibaba.android.mozisdk.mozi.client;

/** The switches that a media client reads. */
public interface ClientSwitchProvider {
}
