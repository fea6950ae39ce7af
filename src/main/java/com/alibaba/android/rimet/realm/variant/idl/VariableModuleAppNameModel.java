package com.alibaba.android.rimet.realm.variant.idl;

/** An app's name in Chinese and in English. */
public class VariableModuleAppNameModel {
    public String zhName;
    public String enName;
}
