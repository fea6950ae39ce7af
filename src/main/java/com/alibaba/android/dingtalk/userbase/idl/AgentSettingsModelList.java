package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;

/** The app server's answer for a mail domain: how it is reached, and its providers' settings. */
public class AgentSettingsModelList {
    public EmailAccessTypeEnum type;
    public List<AgentSettingsModel> agentSettings;
}
