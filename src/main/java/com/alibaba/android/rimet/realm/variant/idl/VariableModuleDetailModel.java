package com.alibaba.android.rimet.realm.variant.idl;

import java.util.List;

/** The apps of one extension point ("container$point"). */
public class VariableModuleDetailModel {
    public String extensionPointId;
    public List<VariableModuleAppModel> appDetailList;
}
