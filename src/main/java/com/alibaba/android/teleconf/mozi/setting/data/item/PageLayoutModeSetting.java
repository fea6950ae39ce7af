package com.alibaba.android.teleconf.mozi.setting.data.item;

/** The layout that the user picked for the meeting screen. */
public class PageLayoutModeSetting {
    private LayoutMode mode;
    private boolean deviceWarningSkipped;

    /** The picked layout, or the default while none is picked. */
    public synchronized LayoutMode get(LayoutMode defaultValue) {
        return mode != null ? mode : defaultValue;
    }

    /** Picks the layout; once the nine grid is picked, its device warning is not shown again. */
    public synchronized void set(LayoutMode value) {
        mode = value;
        if (value == LayoutMode.NineGrid) {
            deviceWarningSkipped = true;
        }
        for (com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener listener : listeners) {
            listener.onSettingChanged(com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey.PageLayoutMode, value);
        }
    }

    public synchronized boolean skipDeviceWarning() {
        return deviceWarningSkipped;
    }

    private final java.util.concurrent.CopyOnWriteArrayList<com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addSettingChangedListener(com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeSettingChangedListener(com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener listener) {
        listeners.remove(listener);
    }

    public void addListener(com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener listener) {
        addSettingChangedListener(listener);
    }

    public void removeListener(com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener listener) {
        removeSettingChangedListener(listener);
    }
}
