// Stand-in for the Nest wave card module's (outside code) notice that a card changed.
package com.dingtalk.nest.wave_card;

public class WaveCardChangeModel {
    public final long cardInstanceId;

    public WaveCardChangeModel(long cardInstanceId) {
        this.cardInstanceId = cardInstanceId;
    }

    public long getCardInstanceId() {
        return cardInstanceId;
    }
}
