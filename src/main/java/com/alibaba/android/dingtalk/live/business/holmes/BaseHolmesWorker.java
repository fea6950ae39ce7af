/*
 * Each event is stored as one string of module, event name and merged params. The extra params
 * form a base that an event's own params override. Every method synchronizes on the worker, so one
 * lock guards the event list, the extra params and the config.
 */
package com.alibaba.android.dingtalk.live.business.holmes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HolmesServerConfig;

/** Keeps the events recorded for a live, each with its params and the extra params put so far. */
public class BaseHolmesWorker implements IHolmesWorker {
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> extraParams = new HashMap<>();
    private HolmesServerConfig serverConfig;

    @Override
    public synchronized void onEvent(String module, String event, Map<String, String> params) {
        // With no config yet, events are recorded; only a config with enabled false drops them.
        if (serverConfig != null && !serverConfig.enabled) {
            return;
        }
        // The extras are copied first so that same-named event params win. For example, extra
        // {a=1} with params {a=2} records a=2.
        Map<String, String> all = new HashMap<>(extraParams);
        if (params != null) {
            all.putAll(params);
        }
        events.add(module + "/" + event + all);
    }

    @Override
    public synchronized void updateServerConfig(HolmesServerConfig config) {
        this.serverConfig = config;
    }

    /**
     * module is ignored, so a key is shared across all modules.
     */
    public synchronized void putExtraParams(String module, String key, String value) {
        extraParams.put(key, value);
    }

    public synchronized Map<String, String> getTraceBeginExtraParams(String event) {
        Map<String, String> params = new HashMap<>(extraParams);
        params.put("event", event);
        return params;
    }

    public synchronized List<String> getEvents() {
        // A copy is returned, so events recorded later never show up in a list already handed out.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
