package com.alibaba.android.dingtalk.live.ui.setting;

/** The settings page's own data of a live, beside the live's info. */
public class SettingObject implements java.io.Serializable {
}
