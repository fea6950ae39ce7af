package com.alibaba.android.rimet.realm.variant.idl;

/** A query of the variable modules newer than the version the client holds. */
public class VariableModuleQueryModel {
    public long version;
}
