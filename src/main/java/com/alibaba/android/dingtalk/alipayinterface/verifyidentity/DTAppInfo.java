package com.alibaba.android.dingtalk.alipayinterface.verifyidentity;

/**
 * What the identity verification is told of the app and the device.
 */
public interface DTAppInfo {
    String getApdid();

    String getApdidToken();

    String getAppKey();

    String getAppName();

    String getAppVersion();

    String getDeviceType();

    String getTid();

    String getUmidToken();

    String getViSdkVersion();
}
