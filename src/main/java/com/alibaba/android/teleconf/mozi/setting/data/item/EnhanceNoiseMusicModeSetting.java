package com.alibaba.android.teleconf.mozi.setting.data.item;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.AudioEffectService;

import unnamed.EnhanceNoiseMusicModeData;

/** The meeting's noise suppression setting; setting it applies the noise level to the meeting's audio. */
public class EnhanceNoiseMusicModeSetting {
    private final IConfSession session;
    private EnhanceNoiseMusicModeData data;

    public EnhanceNoiseMusicModeSetting(IConfSession session) {
        this.session = session;
    }

    /** The setting, or the default while it is not set. */
    public synchronized EnhanceNoiseMusicModeData get(EnhanceNoiseMusicModeData defaultValue) {
        return data != null ? data : defaultValue;
    }

    public void set(EnhanceNoiseMusicModeData value) {
        synchronized (this) {
            data = value;
        }
        AudioEffectService effects = session.getAPI(AudioEffectService.class);
        if (effects != null) {
            effects.closeMusicMode(value.noiseType.value);
        }
    }
}
