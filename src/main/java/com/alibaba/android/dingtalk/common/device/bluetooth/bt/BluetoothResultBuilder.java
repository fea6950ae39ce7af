/*
 * Builds the JSON answer that a classic Bluetooth call hands back: an empty object for success, or
 * one carrying "error" and "errorMessage" keys, to which the caller adds its own values with put.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.bt;

import com.alibaba.fastjson.JSONObject;

/** The answer of a classic Bluetooth call: its values, or an error (its code and message). */
public class BluetoothResultBuilder {
    /** An error: its code and message. */
    public static class ErrorInfo {
        public final int code;
        public final String message;

        public ErrorInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static final ErrorInfo ERROR_NOT_AVAILABLE = new ErrorInfo(10001, "Bluetooth adapter not available");
    public static final ErrorInfo ERROR_DEVICE_NOT_FOUND = new ErrorInfo(10002, "no such device");
    public static final ErrorInfo ERROR_SOCKET_NOT_FOUND = new ErrorInfo(10003, "no such socket");
    public static final ErrorInfo ERROR_CONNECTION_FAILED = new ErrorInfo(10003, "connection failed");
    public static final ErrorInfo ERROR_BONDING = new ErrorInfo(10014, "the device is pairing");
    public static final ErrorInfo ERROR_BOND_FAILED = new ErrorInfo(10015, "pairing failed");

    /**
     * Each builder has one mutable object, and build and toJSON both return that same object, so a
     * put made after building still shows in it.
     */
    private final JSONObject result = new JSONObject();

    /** An answer with the error, or a success for null. */
    public static BluetoothResultBuilder create(ErrorInfo error) {
        BluetoothResultBuilder builder = new BluetoothResultBuilder();
        // A null error leaves the object empty, so a success has no error key at all. For example,
        // create(null).put("socketId", "s1") builds {"socketId":"s1"}.
        if (error != null) {
            builder.result.put("error", error.code);
            builder.result.put("errorMessage", error.message);
        }
        return builder;
    }

    public BluetoothResultBuilder put(String key, Object value) {
        result.put(key, value);
        return this;
    }

    public JSONObject build() {
        return result;
    }

    public JSONObject toJSON() {
        return build();
    }
}
