/*
 * Maps an audio route to a string resource id: the short icon text when icon is true, otherwise
 * the full name.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.AudioType;

/** The label of an audio route: its short icon text, or its name. */
public final class AudioTypeLabeler {
    private AudioTypeLabeler() {
    }

    /**
     * Bluetooth and A2dp share one label. Any other route, null included, falls through to the
     * earpiece strings.
     */
    public static int getIconRes(AudioType type, boolean icon) {
        if (type == AudioType.Speaker) {
            return icon ? R.string.tele_audio_icon_speaker : R.string.tele_audio_speaker;
        } else if (type == AudioType.WiredHeadset) {
            return icon ? R.string.tele_audio_icon_headset : R.string.tele_audio_headset;
        } else if (type == AudioType.Bluetooth || type == AudioType.A2dp) {
            return icon ? R.string.tele_audio_icon_bluetooth : R.string.tele_audio_bluetooth;
        }
        return icon ? R.string.tele_audio_icon_earpiece : R.string.tele_audio_earpiece;
    }
}
