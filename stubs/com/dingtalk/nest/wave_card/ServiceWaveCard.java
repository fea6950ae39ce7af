// Stand-in for the Nest wave card module's (outside code) card service, as ModuleWaveCard builds it.
package com.dingtalk.nest.wave_card;

import java.util.ArrayList;

public abstract class ServiceWaveCard {
    /** Fetches the cards that the params name, formatted by the app's processor, in the params' order. */
    public abstract void asyncFetchCardInfoList(ArrayList<WaveCardParam> params, WaveCardModelListCallBack callBack);

    /** Runs a command of the card core (such as a card's event). */
    public abstract void sendCommand(WaveCardCommandParam param, WaveCardCommandCallBack callBack);

    /** The card as the service holds it in memory (fetched, then changed by actions), or null. */
    public abstract WaveCardModel getCachedCardModel(WaveCardParam param);

    /** Applies an action to the held card ("localData", "lockCard", "unlockCard", "formatData"). */
    public abstract void sendAction(WaveCardActionParam param, WaveCardModelCallBack callBack);

    /** Sends a user's action on the card (actionId, actionType, actionData) to the server. */
    public abstract void sendInteractionRequest(WaveCardParam param, java.util.HashMap<String, String> data, WaveCardModelCallBack callBack);

    public abstract void addCardListener(WaveCardModelChangeListener listener);

    public abstract void removeCardListener(WaveCardModelChangeListener listener);

    /** The card's view is shown / no longer shown. */
    public abstract void cardWillAppear(WaveCardParam param);

    public abstract void cardDidDisappear(WaveCardParam param);

    /** Drops the local data that the space's cards hold in memory. */
    public abstract void clearCardMemoryLocalGeneratedData(WaveCardSpaceInfo spaceInfo, WaveCardModelCallBack callBack);
}
