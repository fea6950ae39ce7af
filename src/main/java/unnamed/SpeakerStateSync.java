package unnamed;

import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.AudioType;

/** Turns the loudspeaker on or off for the meeting: the audio goes to the speaker or back to the earpiece. */
public final class SpeakerStateSync {
    private SpeakerStateSync() {
    }

    public static void toggleSpeaker() {
        final AudioType next = AudioDeviceManager.getInstance().getActiveType() == AudioType.Speaker
                ? AudioType.Earpiece : AudioType.Speaker;
        AudioDeviceManager.getInstance().setCurrentDevice(new AbstractAudioDevice() {
            @Override
            public AudioType getType() {
                return next;
            }
        });
    }
}
