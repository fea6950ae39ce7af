/*
 * Request changing a live's view permission: its uuid, its public type, and the org ids it is
 * shared with.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class UpdateViewPermissionReqModel implements Marshal {
    public String uuid;
    public int publicType;
    public java.util.List<Long> shareOrgIdList;


    @Override
    public void decode(int index, Object value) {
    }
}
