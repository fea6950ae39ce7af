package com.alibaba.alimei.idl.service;

import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's mail service: org mail addresses of staff members. */
public interface CMailIService extends SRemote {
    void allocOrgMail(AllocOrgMailReqModel model, RequestHandler<Boolean> handler);

    void getOrgStaffId(OrgGetStaffIdReqModel model, RequestHandler<String> handler);

    void reallocOrgEmail(ReallocOrgEmailReqModel model, RequestHandler<Boolean> handler);
}
