// Stand-in for the Nest wave card module's (outside code) answer to a command: the data the card
// gets back (JSON text), or an error.
package com.dingtalk.nest.wave_card;

import com.dingtalk.nest.core.NestError;

public interface WaveCardCommandCallBack {
    void onSucceed(String result);

    void onFailure(NestError error);
}
