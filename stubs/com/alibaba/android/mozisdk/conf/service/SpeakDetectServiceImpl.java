// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The meeting's speakers as the engine stand-in is told them (the media engine's voice detection
 * is not rebuilt): setSpeakers tells the listeners, and those of the meeting's voice detection
 * service (VoiceActiveDetectServiceImpl), which hears the same list.
 */
public class SpeakDetectServiceImpl extends unnamed.BaseConfService implements SpeakDetectService {
    private volatile List<ConfMember> speakers = Collections.emptyList();
    private final CopyOnWriteArrayList<SpeakListener> speakListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VoiceActiveDetectService.OnSpeakerChangeListener> speakerChangeListeners = new CopyOnWriteArrayList<>();

    @Override
    public List<ConfMember> getSpeakers() {
        return speakers;
    }

    /** The engine detects that these members speak now. */
    public void setSpeakers(List<ConfMember> members) {
        speakers = Collections.unmodifiableList(new ArrayList<>(members));
        for (SpeakListener listener : speakListeners) {
            listener.onSignalSpeakerChange(speakers);
        }
        for (VoiceActiveDetectService.OnSpeakerChangeListener listener : speakerChangeListeners) {
            listener.onSpeakerChange(speakers);
        }
    }

    @Override
    public void addSpeakListener(SpeakListener listener) {
        speakListeners.addIfAbsent(listener);
    }

    @Override
    public void removeSpeakListener(SpeakListener listener) {
        speakListeners.remove(listener);
    }

    public void addSpeakerChangeListener(VoiceActiveDetectService.OnSpeakerChangeListener listener) {
        speakerChangeListeners.addIfAbsent(listener);
    }

    public void removeSpeakerChangeListener(VoiceActiveDetectService.OnSpeakerChangeListener listener) {
        speakerChangeListeners.remove(listener);
    }
}
