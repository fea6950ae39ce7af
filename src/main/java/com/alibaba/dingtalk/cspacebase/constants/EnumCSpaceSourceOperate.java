package com.alibaba.dingtalk.cspacebase.constants;

/** What is done with cloud-space files that come from a chat. */
public enum EnumCSpaceSourceOperate {
    TRANSFER_DENTRY,
    PREVIEW,
    ONLINE_EDIT
}
