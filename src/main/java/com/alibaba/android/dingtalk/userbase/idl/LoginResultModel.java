package com.alibaba.android.dingtalk.userbase.idl;

/** The server's answer to a sign-in. */
public class LoginResultModel {
    public Long uid;
    /** The one-time code that the IM engine's sign-in takes. */
    public String tmpCode;
    /** Set when the sign-in needs a second verification: its code. */
    public String verify2nd;
    public Boolean needSetPwd;
    public String factorSupplement;
    public GenericErrorModel genericErrorModel;
}
