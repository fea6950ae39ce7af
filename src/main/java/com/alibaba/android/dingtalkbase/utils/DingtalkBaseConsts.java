package com.alibaba.android.dingtalkbase.utils;

/** Constants of the base module. */
public class DingtalkBaseConsts {
    /** How a name is shown. */
    public enum NAME_SCHEME {
        NICK, ORG_NAME
    }

    /** Where a name is shown. */
    public enum NAME_SCHEME_CATEGORY {
        AT_CONTENT
    }

    /** How a Ding reminds: in the app, by text message or by phone call. */
    public enum DING_REMIND_TYPE_ENUM {
        APP,
        SMS,
        CALL
    }
}
