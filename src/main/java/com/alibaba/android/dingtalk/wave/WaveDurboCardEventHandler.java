/*
 * Implemented by event receivers; the key returned must equal the contextKey of the events the
 * handler should receive.
 */
package com.alibaba.android.dingtalk.wave;

import androidx.annotation.NonNull;

import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;

public interface WaveDurboCardEventHandler {
    String getWaveDurboCardEventHandlerKey();

    void onWaveDurboCardEventHandle(@NonNull String uniqueId, @NonNull WaveCardEventInfo waveCardEventInfo, @NonNull WaveCardEventCallBack waveCardEventCallBack);
}
