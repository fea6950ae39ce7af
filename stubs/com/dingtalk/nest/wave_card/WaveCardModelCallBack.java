// Stand-in for the Nest wave card module's (outside code) answer to an action on one card: the card
// after it, and whether its view is to be drawn again.
package com.dingtalk.nest.wave_card;

import com.dingtalk.nest.core.NestError;

public interface WaveCardModelCallBack {
    void onSucceed(WaveCardModel model, boolean isUpdateUi);

    void onFailure(NestError error);
}
