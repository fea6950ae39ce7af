/*
 * Keeps a list of subscribers for each topic in a concurrent map. Subscribe adds to a topic's
 * list, unsubscribe removes from it, and publish calls every subscriber in the list, one by one,
 * on the publishing thread. The lists are copy-on-write, so a publish loops over a snapshot while
 * other threads subscribe or unsubscribe.
 */
package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** An in-process unique channel: what is published on a topic reaches each subscriber of it. */
public class UniqueChannel implements IUniqueChannel {
    private final String name;
    private final Map<String, List<IUniSubscriber>> subscribers = new ConcurrentHashMap<>();

    public UniqueChannel(String name) {
        this.name = name;
    }

    @Override
    public void subscribe(String topic, boolean keepalive, IUniSubscriber subscriber) {
        // computeIfAbsent makes the list atomically, so the first two subscribers to a topic end
        // up in one list.
        List<IUniSubscriber> list = subscribers.computeIfAbsent(topic, key -> new CopyOnWriteArrayList<>());
        // A subscriber that is already listed is not added again, so it gets one call for each
        // publish.
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    @Override
    public void unsubscribe(String topic, IUniSubscriber subscriber) {
        List<IUniSubscriber> list = subscribers.get(topic);
        if (list != null) {
            // An emptied list stays under its topic, and later publishes to that topic call no
            // one.
            list.remove(subscriber);
        }
    }

    @Override
    public void publish(String topic, boolean keepalive, JSONObject data) {
        List<IUniSubscriber> list = subscribers.get(topic);
        if (list != null) {
            for (IUniSubscriber subscriber : list) {
                // Each event carries this channel's name and a null publisher key.
                subscriber.handleEvent(name, topic, keepalive, null, data);
            }
        }
    }
}
