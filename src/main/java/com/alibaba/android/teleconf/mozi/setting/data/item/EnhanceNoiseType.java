package com.alibaba.android.teleconf.mozi.setting.data.item;

/** How strongly noise is suppressed; the value is the noise level of the audio effects. */
public enum EnhanceNoiseType {
    CLOSE(0),
    WEAK(1),
    STRONG(2);

    public final int value;

    EnhanceNoiseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of the value; an unknown value is CLOSE. */
    public static EnhanceNoiseType fromValue(int value) {
        for (EnhanceNoiseType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CLOSE;
    }
}
