package com.alibaba.dingtalk.oabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ServiceManager;

/**
 * The OA (office automation) module: the implementation that the app's start registered, else
 * the built-in one, which keeps the config topics handed to it for the OA screens to read.
 */
public class OAInterface {
    private static final OAInterface DEFAULT = new OAInterface();
    private final List<String> configTopics = new CopyOnWriteArrayList<>();

    public static OAInterface getInstance() {
        OAInterface impl = ServiceManager.getInstance().getService(OAInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    public void handleConfigTopic(String message) {
        configTopics.add(message);
    }

    public List<String> getConfigTopics() {
        return configTopics;
    }
}
