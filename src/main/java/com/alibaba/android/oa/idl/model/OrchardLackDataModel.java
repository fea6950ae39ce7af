package com.alibaba.android.oa.idl.model;

/** A report that an org's workbench has no data: the org and what is missing. */
public class OrchardLackDataModel {
    public String corpId;
    public String msg;
}
