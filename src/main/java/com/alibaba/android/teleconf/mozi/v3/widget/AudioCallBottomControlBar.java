/*
 * Adds mic, loudspeaker and hang-up buttons to the common bar. Each refresh rereads the current
 * session's mic and the audio device manager's active output to set their labels. Taps act on the
 * engine's current session, not one held by the bar, and the mic and speaker taps refresh
 * afterwards.
 */
package com.alibaba.android.teleconf.mozi.v3.widget;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.AudioType;
import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.CommonStringResources;
import unnamed.SpeakerStateSync;

/** The audio call's bar: the mic, the loudspeaker and hanging up. */
public class AudioCallBottomControlBar extends CommonBottomControlBar {
    public final TextView micButton;
    public final TextView speakerButton;
    public final TextView hangUpButton;

    public AudioCallBottomControlBar(Context context) {
        super(context);
        // With no current session, the tap changes nothing but still refreshes the labels.
        micButton = addButton(CommonStringResources.dt_conf_mic_off, v -> {
            IConfSession session = ConfEngine.getInstance().getCurrentSession();
            if (session != null) {
                session.setMicOpen(!session.isMicOpen());
            }
            refresh();
        });
        speakerButton = addButton(CommonStringResources.dt_conf_speaker_on, v -> {
            SpeakerStateSync.toggleSpeaker();
            refresh();
        });
        hangUpButton = addButton(CommonStringResources.dt_conf_hang_up, v -> {
            // The session ends before the host's activity closes; without a host or activity, only
            // the session ends.
            ConfEngine.getInstance().endSession();
            if (host != null && host.getActivity() != null) {
                host.getActivity().finish();
            }
        });
    }

    /** Each button says what a tap does now. */
    @Override
    public void refresh() {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        boolean micOpen = session != null && session.isMicOpen();
        // An open mic shows the mic-off text, so the label names what the next tap does; with no
        // session the mic counts as closed.
        micButton.setText(micOpen ? CommonStringResources.dt_conf_mic_off : CommonStringResources.dt_conf_mic_on);
        boolean speaker = AudioDeviceManager.getInstance().getActiveType() == AudioType.Speaker;
        speakerButton.setText(speaker ? CommonStringResources.dt_conf_speaker_off : CommonStringResources.dt_conf_speaker_on);
    }
}
