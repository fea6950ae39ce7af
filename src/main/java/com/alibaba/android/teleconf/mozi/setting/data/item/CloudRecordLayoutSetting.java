/*
 * Holds one layout value under this object's lock and tells every listener after each set, passing
 * the CloudRecordLayout key and the new value.
 */
package com.alibaba.android.teleconf.mozi.setting.data.item;

import com.alibaba.android.mozisdk.conf.record.CloudRecordLayout;
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;

import java.util.concurrent.CopyOnWriteArrayList;

/** The layout that the meeting's cloud recording takes; its listeners hear a change. */
public class CloudRecordLayoutSetting {
    private final CopyOnWriteArrayList<OnSettingChangedListener> listeners = new CopyOnWriteArrayList<>();
    private CloudRecordLayout layout;

    /** The picked layout, or the default while none is picked. */
    public synchronized CloudRecordLayout get(CloudRecordLayout defaultValue) {
        return layout != null ? layout : defaultValue;
    }

    /**
     * Listeners run outside the lock and on every call, even when the value is unchanged. Setting
     * null makes get return its default again.
     */
    public void set(CloudRecordLayout value) {
        synchronized (this) {
            layout = value;
        }
        for (OnSettingChangedListener listener : listeners) {
            listener.onSettingChanged(TeleSettingKey.CloudRecordLayout, value);
        }
    }

    public void addOnSettingChangedListener(OnSettingChangedListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so it hears each change once.
        listeners.addIfAbsent(listener);
    }

    public void removeOnSettingChangedListener(OnSettingChangedListener listener) {
        listeners.remove(listener);
    }
}
