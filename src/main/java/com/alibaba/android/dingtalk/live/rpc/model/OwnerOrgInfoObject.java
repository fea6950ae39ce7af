package com.alibaba.android.dingtalk.live.rpc.model;

/** The org that owns a live. */
public class OwnerOrgInfoObject {
    public String ownerOrgName;

    public static OwnerOrgInfoObject fromModel(com.alibaba.android.dingtalk.live.idl.models.OwnerOrgInfoModel model) {
        if (model == null) {
            return null;
        }
        OwnerOrgInfoObject object = new OwnerOrgInfoObject();
        object.ownerOrgName = model.ownerOrgName;
        return object;
    }
    /** Whether the organization may see its plan, and the plan's version (0 basic, 1 by time, 2 enterprise). */
    public boolean enableGetOrgCommerce;
    public int version;
}
