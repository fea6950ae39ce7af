package com.alibaba.android.projection.data;

/**
 * A row of the projection device list: an organization's head row, or a device.
 */
public class FocusDeviceObjectListItem {
    /** The kinds of row. */
    public enum FocusType {
        head, device
    }

    public FocusType mType;
    public String orgId;
    public String orgName;
    public FocusDeviceObject mFocusDeviceObject;
}
