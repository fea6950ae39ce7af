package unnamed;

import android.content.Context;

/** The live player's audio-only setting, kept on the device. */
public final class LiveAudioSetting {
    private LiveAudioSetting() {
    }

    public static void setEnabled(boolean enabled) {
        AppContextHolder.getInstance().getContext().getSharedPreferences("live_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("audio_only", enabled).apply();
    }
}
