package com.alibaba.android.mcslive;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** The media client of an RTMP push session: its config, audio recording and the push to an address. */
public interface IRtmpClient extends McsClientInterface {
    void applyConfig(String roomConfig);

    void enableAudioRecord(boolean enable);

    void disconnect();

    void startPush(String url, DDCallback callback);

    void stopPush();

    void onBitrateUpdated(long bitrateBPS, byte kind, long sessionId);
}
