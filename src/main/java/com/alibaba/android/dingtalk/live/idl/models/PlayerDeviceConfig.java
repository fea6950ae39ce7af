package com.alibaba.android.dingtalk.live.idl.models;

import java.io.Serializable;

/** The server's player settings for this device, sent as strings. */
public class PlayerDeviceConfig implements Serializable {
    public String enable264HardwareDecode;
    public String enable265HardwareDecode;
    public String stuckSecondsToToast;
    public String backgroundColorSecond;
    public String hardwareDecodeConfig;
}
