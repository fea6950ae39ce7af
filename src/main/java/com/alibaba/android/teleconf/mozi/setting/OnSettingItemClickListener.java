package com.alibaba.android.teleconf.mozi.setting;

/** A settings page that hears which of its items was tapped. */
public interface OnSettingItemClickListener {
    void onSettingItemClick(SettingItemId id);
}
