// Stand-in for the Nest wave card module's (outside code) answer of the app's card formatting:
// by card key, the view data to merge into that card.
package com.dingtalk.nest.wave_card;

import com.dingtalk.nest.core.NestError;

import java.util.HashMap;

public interface WaveCardModelProcessorCallBack {
    void onSucceed(HashMap<String, HashMap<String, String>> viewDataByKey);

    void onFailure(NestError error);
}
