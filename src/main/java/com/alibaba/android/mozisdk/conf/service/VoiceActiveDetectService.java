package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;

/** The meeting's voice activity: who speaks now. */
public interface VoiceActiveDetectService {
    void addSpeakerChangeListener(OnSpeakerChangeListener listener);

    void removeSpeakerChangeListener(OnSpeakerChangeListener listener);

    interface OnSpeakerChangeListener {
        void onSpeakerChange(List<ConfMember> list);
    }
}
