// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Context;

/** The media client's screen caster. */
public class McsScreenCaster extends ScreenCaster {
    public final Context context;

    public McsScreenCaster(Context context) {
        this.context = context;
    }
}
