package com.alibaba.alimei.idl.model;

import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel;

import java.util.List;

/** A third-party mailbox to bind: its address, servers and credentials, in transport form. */
public class ThirdPartyMailInfo {
    public String email;
    public List<AgentSettingsModel.ServerSetting> servers;
    public String username;
    public String password;
    public String checkCode;
    public String clientId;
    public String accessToken;
    public String refreshToken;
}
