package com.alibaba.alimei.idl.model;

/** An Ali mailbox to bind: its address and access token. */
public class BindAlimailInfo {
    public String email;
    public String accessToken;
}
