package com.alibaba.android.mozisdk.mozi.client;

import owt.conference.api.OwtClientInterface;

/** The media client of a meeting. */
public interface McsClientInterface {
    OwtClientInterface getClient();

    /** The client's subscriber of remote media. */
    default com.alibaba.android.mozisdk.mozi.client.subscribe.Subscriber getSubscriber() {
        return com.alibaba.android.mozisdk.mozi.client.subscribe.Subscriber.of(getClient());
    }

    /** Hears a media client's events. */
    interface McsClientObserver {
    }
}
