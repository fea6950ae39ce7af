// Stand-in for the Nest wave card module's (outside code) card service, as ModuleWaveCard builds it.
package com.dingtalk.nest.wave_card;

import java.util.ArrayList;

public abstract class ServiceWaveCard {
    /** Fetches the cards that the params name, formatted by the app's processor, in the params' order. */
    public abstract void asyncFetchCardInfoList(ArrayList<WaveCardParam> params, WaveCardModelListCallBack callBack);

    /** Runs a command of the card core (such as a card's event). */
    public abstract void sendCommand(WaveCardCommandParam param, WaveCardCommandCallBack callBack);
}
