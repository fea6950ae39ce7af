package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;

/** The meeting's voice activity: who speaks now, detected while detection is on. */
public interface VoiceActiveDetectService {
    void addSpeakerChangeListener(OnSpeakerChangeListener listener);

    void removeSpeakerChangeListener(OnSpeakerChangeListener listener);

    /** The member speaks now. */
    boolean isSpeaking(ConfMember member);

    /** The engine can detect voices in this meeting. */
    boolean isServiceAvailable();

    /** Turns the detection on or off. */
    void setDetectEnable(boolean enable);

    /** Hears the speakers change: by the signalling's list, or the loudest stream. */
    interface OnSpeakerChangeListener {
        default void onSpeakerChange(List<ConfMember> list) {
            onSignalSpeakerChange(list);
        }

        void onSignalSpeakerChange(List<ConfMember> list);

        void onStreamSpeakerChange(ConfMember lastMember, ConfMember nowMember);
    }

    /** Hears the active speaker change. */
    interface OnActiveChangeListener {
        void onActiveMemberChange(ConfMember oldSpeaker, ConfMember newSpeaker, String from);
    }
}
