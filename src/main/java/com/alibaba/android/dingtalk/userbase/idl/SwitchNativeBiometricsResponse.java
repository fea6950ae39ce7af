package com.alibaba.android.dingtalk.userbase.idl;

/** The server's answer to turning fingerprint login on or off: whether it is now on. */
public class SwitchNativeBiometricsResponse {
    public Boolean enabled;
}
