// Stand-in for the Nest wave card module's (outside code) answer to "is the card on screen".
package com.dingtalk.nest.wave_card;

public interface WaveCardCheckVisibleCallBack {
    void callBack(boolean visible);
}
