package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

import java.util.List;

/** Wire model of the live service: the detail of a live (forecast or running) as its share needs it. */
public class OpenLiveDetailModel implements Marshal {
    public String title;
    public String coverUrl;
    public String publicLandingUrl;
    public Integer publicType;
    public List<String> orgidList;
    public OwnerOrgInfoModel ownerOrgInfo;

    @Override
    public void decode(int index, Object value) {
    }
}
