/*
 * Holds device facts as plain public fields for a request to the circle's server. Nothing in the
 * class fills or checks them, so the caller sets each one. The two time values are strings, while
 * the memory size, disk size and screen dimensions are longs.
 */
package com.alibaba.android.dingtalk.circle.idl.concircle.model.category;

/** The device facts that the circle's server takes with a request: identities, system, hardware, screen. */
public class CCDeviceInfoModel {
    public String oaid;
    public String imei;
    public String systemBootTimeMilliSec;
    public String country;
    public String language;
    public String timeZone;
    public String osVersion;
    public String deviceModel;
    public String deviceNameMd5;
    public long physicalMemoryKBytes;
    public long hardDiskSizeKBytes;
    public String carrierName;
    public String systemUpdateTimeNanoSec;
    public String model;
    public String androidId;
    public String androidIdMd5;
    public String mac;
    public long screenWidth;
    public long screenHeight;
    public String deviceBrand;
    public String deviceVendor;
}
