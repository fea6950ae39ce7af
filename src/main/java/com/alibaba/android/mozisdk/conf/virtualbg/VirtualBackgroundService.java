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
}
