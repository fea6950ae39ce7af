package com.alibaba.android.dingtalk.live.rpc.model;

/** The phone's processor and device class, sent with the start-live check. */
public class MobileSystemInfo {
    public String processorName;
    public String deviceName;
    public int cores;
    public int cpuFrequency;
    public int deviceLevel;

    @Override
    public String toString() {
        return "MobileSystemInfo{processorName=" + processorName + ", deviceName=" + deviceName + ", cores=" + cores
                + ", cpuFrequency=" + cpuFrequency + ", deviceLevel=" + deviceLevel + "}";
    }
}
