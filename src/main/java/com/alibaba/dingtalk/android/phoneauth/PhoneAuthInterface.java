package com.alibaba.dingtalk.android.phoneauth;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.android.phoneauth.model.LoginPhoneInfoObject;
import com.alibaba.dingtalk.android.phoneauth.model.Token;

import unnamed.ServiceManager;

/**
 * The SIM sign-in module's service (used where the configuration turns it on): the SIM's masked
 * number and the carrier's token for it.
 */
public abstract class PhoneAuthInterface {

    public static PhoneAuthInterface getInstance() {
        return ServiceManager.getInstance().getService(PhoneAuthInterface.class);
    }

    public abstract boolean isSupported();

    public abstract String getSupportTip();

    public abstract void getLoginPhone(ApiEventListener<LoginPhoneInfoObject> listener);

    public abstract void requestToken(ApiEventListener<Token> listener);
}
