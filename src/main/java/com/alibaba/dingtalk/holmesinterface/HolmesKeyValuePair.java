package com.alibaba.dingtalk.holmesinterface;

/**
 * A key and its value, attached to a trace record.
 */
public class HolmesKeyValuePair {
    public final String key;
    public final String value;

    public HolmesKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
