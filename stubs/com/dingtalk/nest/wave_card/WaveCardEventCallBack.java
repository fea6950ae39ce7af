// Stand-in for the Nest wave card module's (outside code) answer to a card event.
package com.dingtalk.nest.wave_card;

import com.dingtalk.nest.core.NestError;

public interface WaveCardEventCallBack {
    void onSucceed(String result);

    void onFailure(String result, NestError error);
}
