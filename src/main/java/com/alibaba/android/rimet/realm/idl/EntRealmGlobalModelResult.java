package com.alibaba.android.rimet.realm.idl;

import com.alibaba.android.rimet.realm.variant.idl.VariableModuleResultModel;

/** The realm's global config that the login stream delivers. */
public class EntRealmGlobalModelResult {
    public VariableModuleResultModel variableModuleResult;
}
