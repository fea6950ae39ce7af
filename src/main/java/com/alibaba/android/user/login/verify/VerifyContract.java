package com.alibaba.android.user.login.verify;

/** The second verification after a sign-in that the server asks for. */
public interface VerifyContract {

    /** What the verification is done for: the number, the flow, and the sign-in's codes. */
    class VerifyContext {
        public String areaCode;
        public String phone;
        public String fullMobile;
        /** "register", "forgetPwd" or "login". */
        public String target;
        public String tempCode;
        public String seed;
        /** Whether the IM engine signs in right after the verification. */
        public boolean autoWukongLogin;
        public Boolean needSetPass;
        public Long factorSupplement;
    }
}
