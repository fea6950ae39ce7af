package com.alibaba.android.user.api;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.model.DingIndexData;
import com.alibaba.android.user.model.OrgScoreObject;
import com.alibaba.android.user.model.OrgTrendDataObject;

import unnamed.ServiceManager;

/** The orgs' scores (the "Ding index") for the other modules. */
public interface IOrgScoreAPI {

    /** The implementation that the app's start registers (OrgScoreApiImpl). */
    static IOrgScoreAPI getInstance() {
        return ServiceManager.getInstance().getService(IOrgScoreAPI.class);
    }

    /** The org's score: the one held at once, refreshed from the server when it is old. */
    void getOrgScoreData(ApiEventListener<DingIndexData> listener, long orgId);

    /** The org's score: the one held while it is fresh, else the server's. */
    void getOrgScoreDataV2(ApiEventListener<DingIndexData> listener, long orgId);

    void getOrgScoreInfo(ApiEventListener<OrgScoreObject> listener);

    void getTrendDataInfo(long orgId, ApiEventListener<OrgTrendDataObject> listener);
}
