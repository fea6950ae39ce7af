package com.alibaba.alimei.idl.service;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.BindEmailV2Request;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The app server's mail service: org mail addresses of staff members. */
public interface CMailIService extends SRemote {
    void allocOrgMail(AllocOrgMailReqModel model, RequestHandler<Boolean> handler);

    void getOrgStaffId(OrgGetStaffIdReqModel model, RequestHandler<String> handler);

    void reallocOrgEmail(ReallocOrgEmailReqModel model, RequestHandler<Boolean> handler);

    void bindEmail(BindEmailV2Request request, RequestHandler<Boolean> handler);

    void listAgentConfigV2(String domain, Long orgId, Integer type, RequestHandler<AgentSettingsModelList> handler);

    void listMailAccounts(RequestHandler<List<CMailAccountModel>> handler);

    /** The mail address of a conversation, or null. */
    void getMailAddressByCid(String cid, RequestHandler<String> handler);

    /** The signed-in user's mail login mode. */
    void queryLoginMode(RequestHandler<com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel> handler);

    /** The mail state of each organisation that the user administers. */
    void listAdminOrgs(RequestHandler<List<com.alibaba.alimei.idl.model.MailAdminOrgModel>> handler);

    /** The address of the org mail admin page of the organisation. */
    void getOrgMailAdminUrl(Long orgId, RequestHandler<String> handler);
}
