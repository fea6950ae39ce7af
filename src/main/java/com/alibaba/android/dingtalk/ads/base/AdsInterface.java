package com.alibaba.android.dingtalk.ads.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The in-app ad slots: a page asks its slot to update; the updates asked for are kept. */
public class AdsInterface {
    private static final AdsInterface INSTANCE = new AdsInterface();
    private final List<String> updates = new CopyOnWriteArrayList<>();

    public static AdsInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public void update(String position) {
        updates.add(position);
    }

    public List<String> getUpdates() {
        return updates;
    }
}
