package com.alibaba.laiwang.photokit.convert;

/**
 * The events of a photo conversion, by value.
 */
public enum ConvertEventType {
    START(0), PROGRESS(1), SUCCESS(2), FAIL(3);

    private final int value;

    ConvertEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
