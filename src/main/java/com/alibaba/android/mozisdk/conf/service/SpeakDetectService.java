package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;

/** Who speaks in the meeting now, as the media engine detects it. */
public interface SpeakDetectService {
    List<ConfMember> getSpeakers();

    void addSpeakListener(SpeakListener listener);

    void removeSpeakListener(SpeakListener listener);

    /** Hears the speakers change: by the signalling's list, or the loudest stream. */
    interface SpeakListener {
        void onSignalSpeakerChange(List<ConfMember> list);

        void onStreamSpeakerChange(ConfMember lastMember, ConfMember nowMember);
    }
}
