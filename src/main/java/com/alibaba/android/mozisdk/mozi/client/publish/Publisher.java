package com.alibaba.android.mozisdk.mozi.client.publish;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.PublishChannel;

/** Publishes a client's streams, one channel a source ("camera", "screen-cast"). */
public interface Publisher {
    void startPublish(String key, boolean audio, boolean video, DDCallback<PublishChannel> callback);
}
