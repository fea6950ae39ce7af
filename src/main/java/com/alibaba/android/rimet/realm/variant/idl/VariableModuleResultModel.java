package com.alibaba.android.rimet.realm.variant.idl;

import java.util.List;

/** The realm's variable modules: their version, the packages they hold for, and each point's apps. */
public class VariableModuleResultModel {
    public String version;
    public List<String> availablePackageIds;
    public List<VariableModuleDetailModel> variableModuleList;
}
