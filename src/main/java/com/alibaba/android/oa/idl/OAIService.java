package com.alibaba.android.oa.idl;

import com.alibaba.android.oa.idl.model.OrchardLackDataModel;
import com.alibaba.android.oa.model.NewRetailObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The workbench's server: the user's orgs with their apps, the personal space, retail tabs and data reports. */
public interface OAIService extends SRemote {
    void listOrgs(RequestHandler<List<OrgMicroAPPObject>> handler);

    void getUserSpace(RequestHandler<UserSpaceObject> handler);

    void listRetailTabs(Long orgId, RequestHandler<List<NewRetailObject>> handler);

    void reportLackData(OrchardLackDataModel model, RequestHandler<Boolean> handler);
}
