package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

/** A named channel between web or Flutter pages and native code: events by topic. */
public interface IUniqueChannel {
    void subscribe(String topic, boolean keepalive, IUniSubscriber subscriber);

    void unsubscribe(String topic, IUniSubscriber subscriber);

    void publish(String topic, boolean keepalive, JSONObject data);
}
