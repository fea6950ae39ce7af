// Stand-in for the Nest wave card module's (outside code) key of a shown card.
package com.dingtalk.nest.wave_card;

public class WaveCardUniqueInfo {
    public final String cardUniqueKey;
    public final long cardInstanceId;

    public WaveCardUniqueInfo(String cardUniqueKey, long cardInstanceId) {
        this.cardUniqueKey = cardUniqueKey;
        this.cardInstanceId = cardInstanceId;
    }

    public String getCardUniqueKey() {
        return cardUniqueKey;
    }

    public long getCardInstanceId() {
        return cardInstanceId;
    }
}
