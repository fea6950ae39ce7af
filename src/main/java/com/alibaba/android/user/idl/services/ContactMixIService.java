/*
 * Remote service with one call, getOrgNamesOfActiveApplyTop, passing top as given and answering an
 * OrgApplyModelList through the handler.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.idl.OrgApplyModelList;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

public interface ContactMixIService extends SRemote {
    void getOrgNamesOfActiveApplyTop(Integer top, RequestHandler<OrgApplyModelList> requestHandler);
}
