package com.alibaba.android.teleconf.mozi.setting.data;

/** Hears a meeting setting change: its key and new value. */
public interface OnSettingChangedListener {
    void onSettingChanged(TeleSettingKey key, Object value);
}
