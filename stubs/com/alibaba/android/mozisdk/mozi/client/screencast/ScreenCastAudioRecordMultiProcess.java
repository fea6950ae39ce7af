// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Context;

/** Records the device's own audio while the screen is cast. */
public class ScreenCastAudioRecordMultiProcess {
    public final Context context;

    public ScreenCastAudioRecordMultiProcess(Context context) {
        this.context = context;
    }
}
