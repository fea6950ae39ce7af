// Stand-in for the media client's subscriber (the media engine is not rebuilt, no media runs): it
// keeps whether the meeting's mixed audio was asked for and the audio forward mode.
package com.alibaba.android.mozisdk.mozi.client.subscribe;

import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;
import java.util.WeakHashMap;

import owt.conference.api.OwtClientInterface;

public class Subscriber {
    private static final Map<OwtClientInterface, Subscriber> SUBSCRIBERS = new WeakHashMap<>();

    private volatile boolean audioSubscribeRequested;
    private volatile ForwardMode audioForwardMode;
    /** How many audio subscriptions were sent to the media server. */
    public volatile int audioSubscribeRequests;

    /** The subscriber of that media client. */
    public static Subscriber of(OwtClientInterface client) {
        synchronized (SUBSCRIBERS) {
            Subscriber subscriber = SUBSCRIBERS.get(client);
            if (subscriber == null) {
                subscriber = new Subscriber();
                SUBSCRIBERS.put(client, subscriber);
            }
            return subscriber;
        }
    }

    public boolean isAudioSubscribeRequested() {
        return audioSubscribeRequested;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void subscribeAudio(DDCallback callback) {
        audioSubscribeRequested = true;
        audioSubscribeRequests++;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void unsubscribeAudio() {
        audioSubscribeRequested = false;
    }

    public void applyAudioForwardMode(ForwardMode mode) {
        audioForwardMode = mode;
    }

    public ForwardMode getAudioForwardMode() {
        return audioForwardMode;
    }
}
