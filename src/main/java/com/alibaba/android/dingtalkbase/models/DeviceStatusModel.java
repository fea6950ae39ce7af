package com.alibaba.android.dingtalkbase.models;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The kinds of the user's other devices that are online, by device type code.
 */
public class DeviceStatusModel {
    /** The device kinds, by code. */
    public enum DeviceType {
        DEVICE_TYPE_PC(1), DEVICE_TYPE_IPAD(2), DEVICE_TYPE_APAD(3);

        private final int code;

        DeviceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static final DeviceStatusModel INSTANCE = new DeviceStatusModel();
    private final Set<Integer> online = new CopyOnWriteArraySet<>();

    public static DeviceStatusModel getInstance() {
        return INSTANCE;
    }

    public boolean hasDeviceType(int code) {
        return online.contains(code);
    }

    /** Marks a device kind online or offline, as the device-status push tells. */
    public void setOnline(int code, boolean isOnline) {
        if (isOnline) {
            online.add(code);
        } else {
            online.remove(code);
        }
    }
}
