/*
 * Request of OnePunchLiveService.checkLivePermissionV2, carrying the uuid and cid, a model string,
 * a unifyLiveType code, MobileSystemInfo and an owner org id.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CheckLivePermissionReq implements Marshal {
    public String uuid;

    public String cid;

    public String model;

    public int unifyLiveType;

    public com.alibaba.android.dingtalk.live.rpc.model.MobileSystemInfo mobileSystemInfo;

    public long ownerOrgId;


    @Override
    public void decode(int index, Object value) {
    }
}
