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

    /** The client's publish config; none unless the client keeps one. */
    default unnamed.ClientConfig getClientConfig() {
        return null;
    }

    /** The room that the client is in; none unless the client joins one. */
    default String getRoomId() {
        return null;
    }

    /** The client's components (capturers, caster, publisher); none unless the client has them. */
    default unnamed.ComponentManager getComponentManager() {
        return null;
    }

    /** The client's capture options; none unless the client has them. */
    default unnamed.BeautifyConfig getOptions() {
        return null;
    }
}
