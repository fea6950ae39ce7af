package com.alibaba.android.dingtalk.ads.base;

import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad module (an ad service, not rebuilt): it shows no ads and fetches none. It
 * keeps the views registered for a slot, and hides them while the slot is marked hidden.
 */
public class AdsInterface {
    private static final AdsInterface INSTANCE = new AdsInterface();

    private final Map<String, View> slotViews = new ConcurrentHashMap<>();
    private final Set<String> hiddenSlots = ConcurrentHashMap.newKeySet();

    public static AdsInterface getInterfaceImpl() {
        return INSTANCE;
    }

    /** Shows the slot's indicator in the view, unless the slot is hidden. */
    public void register(String slotId, View view) {
        if (slotId == null || view == null) {
            return;
        }
        slotViews.put(slotId, view);
        view.setVisibility(hiddenSlots.contains(slotId) ? View.GONE : View.VISIBLE);
    }

    public void unregister(String slotId) {
        if (slotId != null) {
            slotViews.remove(slotId);
        }
    }

    /** Marks the slot hidden (or shown again), and its registered view with it. */
    public void setWidgetHiden(String slotId, boolean hidden) {
        if (slotId == null) {
            return;
        }
        if (hidden) {
            hiddenSlots.add(slotId);
        } else {
            hiddenSlots.remove(slotId);
        }
        View view = slotViews.get(slotId);
        if (view != null) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public void clickStatistics(String slotId) {
        android.util.Log.i("AdsInterface", "click " + slotId);
    }

    /** Asks for the ads of a page position again; with no ad server there are none. */
    public void update(String position) {
    }
    private final List<String> updates = new CopyOnWriteArrayList<>();

    public List<String> getUpdates() {
        return updates;
    }
}
