/*
 * Stores one nullable on/off choice and reads it under the object's lock. getValue falls back to
 * the caller's default until the first setValue. After every write, each registered listener is
 * told under the SpeakerModeVad key.
 */
package com.alibaba.android.teleconf.mozi.setting.data.item;

import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;

import java.util.concurrent.CopyOnWriteArrayList;

/** The speaker layout follows who speaks (voice detection): the user's choice, or the default while none is made. */
public class SpeakerModeVadSetting {
    /**
     * Stays null until setValue runs, so getValue(true) gives true before then.
     */
    private Boolean value;
    private final CopyOnWriteArrayList<OnSettingChangedListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized Boolean getValue(Boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    public void setValue(boolean value) {
        // Only the write is locked. Listeners run after the lock is released, so two setValue
        // calls on different threads may notify in either order.
        synchronized (this) {
            this.value = value;
        }
        for (OnSettingChangedListener listener : listeners) {
            listener.onSettingChanged(TeleSettingKey.SpeakerModeVad, value);
        }
    }

    public void addSettingChangedListener(OnSettingChangedListener listener) {
        // addIfAbsent keeps one listener from being registered twice, so it hears each change
        // once.
        listeners.addIfAbsent(listener);
    }

    public void removeSettingChangedListener(OnSettingChangedListener listener) {
        listeners.remove(listener);
    }
}
