package com.alibaba.alimei.idl.model;

/** Binds a mailbox to the user's account on the app server. */
public class BindEmailV2Request {
    public BindEmailType type;
    public BindAlimailInfo aliMailInfo;
    public ThirdPartyMailInfo thirdPartyMailInfo;
}
