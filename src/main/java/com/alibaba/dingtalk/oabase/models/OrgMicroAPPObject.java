package com.alibaba.dingtalk.oabase.models;

/** An organisation's micro-apps, as the workbench shows them. */
public class OrgMicroAPPObject {
    public long orgId;
    public String corpId;
    public String orgName;
    /** Whether the org shows its own homepage (oaHomePage) instead of the app grid. */
    public boolean isCustomed;
    public java.util.List<MicroAPPObject> microAPPList;
    public String oaHomePage;
    /** The org's name on its first workbench tab, and the same name by language ("en:Store;zh:..."). */
    public String orgNameAlias;
    public String orgInternationalAlias;
}
