// Stand-in for the Nest wave card module's (outside code) answer to a fetch of cards.
package com.dingtalk.nest.wave_card;

import com.dingtalk.nest.core.NestError;

import java.util.ArrayList;

public interface WaveCardModelListCallBack {
    void onSucceed(ArrayList<WaveCardModel> models);

    void onFailure(NestError error);
}
