package com.alibaba.dingtalk.flashminutes.detail.share;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;

/** A sheet that asks for a target's rights on a record: the target's request, and whether it is outside the org. */
public interface IPermissionCheckInfoProvider {
    MinutesEamPermissionModel getPermissionCheckInfo();

    Boolean isOutOrg();

    void setOutOrg(boolean outOrg);
}
