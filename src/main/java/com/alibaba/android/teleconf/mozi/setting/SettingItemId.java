package com.alibaba.android.teleconf.mozi.setting;

/** The items of the meeting's settings. */
public enum SettingItemId {
    CloudRecord
}
