// Stand-in for the Nest wave card module's (outside code) kind of store for a card's local data.
package com.dingtalk.nest.wave_card;

public enum WaveCardCacheType {
    MEMORY(0),
    DISK(1);

    private final int value;

    WaveCardCacheType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
