// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf.service;

/** The meeting's voice activity: the speakers that its speak detection service is told. */
public class VoiceActiveDetectServiceImpl extends unnamed.BaseConfService implements VoiceActiveDetectService {
    private SpeakDetectServiceImpl speakDetect() {
        return (SpeakDetectServiceImpl) getSession().getAPI(SpeakDetectService.class);
    }

    @Override
    public void addSpeakerChangeListener(OnSpeakerChangeListener listener) {
        speakDetect().addSpeakerChangeListener(listener);
    }

    @Override
    public void removeSpeakerChangeListener(OnSpeakerChangeListener listener) {
        speakDetect().removeSpeakerChangeListener(listener);
    }

    private volatile boolean detectEnabled;

    @Override
    public boolean isSpeaking(com.alibaba.android.mozisdk.conf.ConfMember member) {
        return member != null && member.isSpeaking();
    }

    /** The engine stand-in is told the speakers, so it can always tell them. */
    @Override
    public boolean isServiceAvailable() {
        return true;
    }

    @Override
    public void setDetectEnable(boolean enable) {
        detectEnabled = enable;
    }

    public boolean isDetectEnabled() {
        return detectEnabled;
    }
}
