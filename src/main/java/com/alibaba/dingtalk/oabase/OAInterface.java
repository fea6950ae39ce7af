package com.alibaba.dingtalk.oabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ServiceManager;

/**
 * The OA (office automation) module: the implementation that the app's start registered, else
 * the built-in one, which keeps the config topics handed to it for the OA screens to read.
 */
public class OAInterface {
    private static final OAInterface DEFAULT = new OAInterface();
    private final List<String> configTopics = new CopyOnWriteArrayList<>();

    public static OAInterface getInstance() {
        OAInterface impl = ServiceManager.getInstance().getService(OAInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    public void handleConfigTopic(String message) {
        configTopics.add(message);
    }

    public List<String> getConfigTopics() {
        return configTopics;
    }

    /** The org's micro app of that id, if the org has it; the built-in module knows no org's apps. */
    public com.alibaba.dingtalk.oabase.models.MicroAPPObject getMicroApp(long orgId, long appId, int flags) {
        return null;
    }

    /** The micro apps of the org; the built-in module knows no org's apps. */
    public com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject getOrgMicroAppByOrgId(long orgId) {
        return null;
    }

    /** The micro apps of the org of that corp id; the built-in module knows no org's apps. */
    public com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject getOrgMicroAppByCorpId(String corpId) {
        return null;
    }

    /** The micro apps of the org of that corp id (for the add-to-org page); the built-in module knows no org's apps. */
    public com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject getOrgMicroApp(String corpId) {
        return null;
    }

    /** The signed-in user's orgs. */
    public List<com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject> getOrgList() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        return me == null || me.orgEmployees == null ? new java.util.ArrayList<>() : me.orgEmployees;
    }

    /** The org that the work tab shows (saved by the workbench), or the user's first org. */
    public long getCurrentOrgId(android.content.Context context) {
        return unnamed.OADatasourceFactory.getInstance().getCurrentOrgId(context);
    }

    public com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject getCurrentOrg(android.content.Context context) {
        return unnamed.OADatasourceFactory.getInstance().fetchOAData(getCurrentOrgId(context));
    }

    public static OAInterface getInterfaceImpl() {
        return getInstance();
    }

    /** The corp id of one of the user's orgs, as the sign-in session keeps it. */
    public String getCorpIdByOrgId(long orgId) {
        return com.alibaba.android.dingtalk.userbase.ContactInterface.getInterfaceImpl().getCorpIdByOrgId(orgId);
    }

    /** The corp id of one of the user's orgs, under the name the offline recorder uses. */
    public String getCurrentCorpId(long orgId) {
        return getCorpIdByOrgId(orgId);
    }

    /** The org of a corp id of the signed-in user (the contact module's); an error for a corp the user is not in. */
    public void getOrgIdByCorpId(String corpId, com.alibaba.android.dingtalkbase.rpc.ApiEventListener<Long> listener) {
        long orgId = com.alibaba.android.dingtalk.userbase.ContactInterface.getInstance().getOrgIdByCorpId(corpId);
        if (orgId > 0) {
            listener.onDataReceived(orgId);
        } else {
            listener.onException("404", "no org of corp " + corpId);
        }
    }
}
