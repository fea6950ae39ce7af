package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

/** Takes the events that a page publishes on a unique channel. */
public interface IUniSubscriber {
    void handleEvent(String channelName, String topic, boolean keepalive, String publisherKey, JSONObject data);
}
