package com.alibaba.android.mozisdk.conf.virtualbg;

import unnamed.KeyValueStore;

/** A session's virtual background: the one applied now and the one the user chose last (kept across lives). */
public class VirtualBackgroundService {
    private String selected = "";

    public String getSavedSelectedVirtualBg() {
        return KeyValueStore.getString("live_virtual_bg", "selected", "");
    }

    public String getSelectedVirtualBgName() {
        return selected;
    }

    public void setSelectedVirtualBg(String name) {
        selected = name == null ? "" : name;
        KeyValueStore.put("live_virtual_bg", "selected", selected);
    }

    private final java.util.List<com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener> initListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<IVBReviewListener> reviewListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addVBInitListener(com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener listener) {
        if (listener != null && !initListeners.contains(listener)) {
            initListeners.add(listener);
        }
    }

    public void removeVBInitListener(com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener listener) {
        initListeners.remove(listener);
    }

    public void addVBSecurityReviewListener(IVBReviewListener listener) {
        if (listener != null && !reviewListeners.contains(listener)) {
            reviewListeners.add(listener);
        }
    }

    public void removeVBSecurityReviewListener(IVBReviewListener listener) {
        reviewListeners.remove(listener);
    }

    /**
     * Sets the segmentation up ahead of use. The media engine is a stand-in (no video runs): the
     * set-up answers at once, on the main thread, that it is ready.
     */
    public void preInitSegment() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener listener : initListeners) {
                listener.onInitFinish(true, "");
            }
        });
    }
}
