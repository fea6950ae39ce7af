package com.alibaba.android.dingtalk.wave.card;

import com.alibaba.fastjson.JSONObject;

/** Told of the data that a wave card's view hands back to its host. */
public interface IWaveCardWidgetCallback {
    void onCallbackData(String uniqueId, JSONObject data);
}
