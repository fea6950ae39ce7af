/*
 * Remote org-score calls under app name DD: a list of all orgs' scores, a single score summary,
 * and one org's day-by-day trend, which is the only call taking an org id.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.user.idl.models.OrgScoreDataModel;
import com.alibaba.android.user.idl.models.OrgScoreModel;
import com.alibaba.android.user.idl.models.OrgTrendDataModel;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

@AppName("DD")
public interface OrgDataIService extends SRemote {
    void getAllOrgScoreData(RequestHandler<List<OrgScoreDataModel>> requestHandler);

    void getOrgScoreInfo(RequestHandler<OrgScoreModel> requestHandler);

    void getTrendDataInfo(Long orgId, RequestHandler<OrgTrendDataModel> requestHandler);
}
