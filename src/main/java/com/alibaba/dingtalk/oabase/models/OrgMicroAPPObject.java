package com.alibaba.dingtalk.oabase.models;

/** An organisation's micro-apps, as the workbench shows them. */
public class OrgMicroAPPObject {
}
