package com.alibaba.android.mozisdk.mozi.client;

import owt.conference.api.OwtClientInterface;

/** The media client of a meeting. */
public interface McsClientInterface {
    OwtClientInterface getClient();
}
