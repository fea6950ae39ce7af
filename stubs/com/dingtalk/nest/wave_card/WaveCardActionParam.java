// Stand-in for the Nest wave card module's (outside code) action on a shown card: the card, the
// kind of action ("localData", "lockCard", "unlockCard", "formatData", "eventChain"), its data,
// the card's request and the event context of the view that sent it.
package com.dingtalk.nest.wave_card;

import java.util.HashMap;

public class WaveCardActionParam {
    public final long cardInstanceId;
    public final String actionType;
    public final HashMap<String, String> data;
    public final WaveCardParam cardParam;
    public final String eventContext;

    public WaveCardActionParam(long cardInstanceId, String actionType, HashMap<String, String> data, WaveCardParam cardParam,
                               String eventContext) {
        this.cardInstanceId = cardInstanceId;
        this.actionType = actionType;
        this.data = data;
        this.cardParam = cardParam;
        this.eventContext = eventContext;
    }
}
