package com.alibaba.android.teleconf.mozi.setting.data;

/** The settings of a meeting. */
public enum TeleSettingKey {
    EnhanceNoiseMusicMode,
    PageLayoutMode,
    CloudRecordLayout,
    SpeakerModeVad,
    HideNotJoinedMember
}
