package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;

/** A mail provider's settings: the servers a mailbox of its domain signs in to. */
public class AgentSettingsModel {
    /** One server: its protocol (imap, smtp, ...), host, port and whether it uses SSL. */
    public static class ServerSetting {
        public String protocol;
        public String host;
        public int port;
        public boolean ssl;
    }

    public List<ServerSetting> settings;
}
