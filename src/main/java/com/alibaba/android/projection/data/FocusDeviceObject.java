package com.alibaba.android.projection.data;

/**
 * A screen-projection device of an organization. beCached marks a copy shown among the recent
 * devices.
 */
public class FocusDeviceObject {
    public long orgId;
    public String deviceUid;
    public String deviceName;
    public boolean beCached;

    public FocusDeviceObject() {
    }

    public FocusDeviceObject(FocusDeviceObject other) {
        this.orgId = other.orgId;
        this.deviceUid = other.deviceUid;
        this.deviceName = other.deviceName;
        this.beCached = other.beCached;
    }
}
