/*
 * Second callback of the SMS login chain, handling the profile extension returned for the
 * SmsLoginRequest. A valid profile (live activity, non-null object, uid above zero) is applied
 * through LoginUtils. If the LoginResultListener asked for verification, it builds a VerifyContext
 * from that listener's phone, scene and tempCode plus the login result, and hands it to
 * WukongLoginHelper. The caller's listener then receives the uid as a Long; invalid input and
 * server errors go to its onException instead.
 */
package com.alibaba.android.user.impl;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.identify.tasks.SmsIdentifyTask;
import com.alibaba.android.user.login.LoginUtils;
import com.alibaba.android.user.login.verify.VerifyContract;
import com.alibaba.doraemon.usability.ZeroUsability;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.DialogHelper;
import unnamed.Log2;
import unnamed.NumberParser;
import unnamed.WukongLoginHelper;

public class ProfileExtensionListener implements ApiEventListener<UserProfileExtensionObject> {
    private static transient IpChange $ipChange;
    public final LoginResultListener loginListener;
    public final LoginResultModel loginResultModel;

    public ProfileExtensionListener(LoginResultListener loginResultListener, LoginResultModel loginResultModel) {
        this.loginListener = loginResultListener;
        this.loginResultModel = loginResultModel;
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onDataReceived(UserProfileExtensionObject userProfileExtensionObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1728922076")) {
            ipChange.ipc$dispatch("1728922076", new Object[]{this, userProfileExtensionObject});
        } else if (!ActivityUtils.isActivityAlive(this.loginListener.activity) || userProfileExtensionObject == null || userProfileExtensionObject.uid <= 0) {
            Log2.info("ContactInterfaceImpl", "loginBySms -- > wukongLogin fail,param invalid");
            if (this.loginListener.listener != null) {
                this.loginListener.listener.onException("err_parameter", "param invalid");
            }
        } else {
            LoginUtils.applyProfile(this.loginListener.activity, userProfileExtensionObject);
            if (this.loginListener.verifyRequired) {
                String target = null;
                DialogHelper.dismiss(null);
                VerifyContract.VerifyContext verifyContext = new VerifyContract.VerifyContext();
                // full mobile is "areaCode-phone"
                if (!TextUtils.isEmpty(this.loginListener.phone)) {
                    // A value such as "86-123" gives areaCode "86" and phone "123"; any value that
                    // does not split into exactly two parts leaves both fields unset, while
                    // fullMobile below still gets the whole string.
                    String[] parts = this.loginListener.phone.split("-");
                    if (parts.length == 2) {
                        verifyContext.areaCode = parts[0];
                        verifyContext.phone = parts[1];
                    }
                }
                // Maps the scene to a target: "reg" to "register", "findpassword" to "forgetPwd",
                // "login" to "login"; any other scene leaves target null.
                if (TextUtils.equals("reg", this.loginListener.scene)) {
                    target = "register";
                } else if (TextUtils.equals("findpassword", this.loginListener.scene)) {
                    target = "forgetPwd";
                } else if (TextUtils.equals("login", this.loginListener.scene)) {
                    target = "login";
                }
                verifyContext.fullMobile = this.loginListener.phone;
                verifyContext.target = target;
                verifyContext.tempCode = this.loginListener.tempCode;
                // The seed comes from SmsIdentifyTask, and autoWukongLogin is always set on this
                // path.
                verifyContext.seed = SmsIdentifyTask.SEED;
                verifyContext.autoWukongLogin = true;
                verifyContext.needSetPass = this.loginResultModel.needSetPwd;
                // The login result's factorSupplement is converted through NumberParser before it
                // is stored in the context.
                verifyContext.factorSupplement = NumberParser.parse(this.loginResultModel.factorSupplement);
                WukongLoginHelper.login(this.loginListener.activity, this.loginResultModel, userProfileExtensionObject, verifyContext);
            }
            // Runs whether or not verification was required, so the caller gets the uid in both
            // cases, after any WukongLoginHelper call has been made.
            if (this.loginListener.listener != null) {
                this.loginListener.listener.onDataReceived(Long.valueOf(userProfileExtensionObject.uid));
            }
        }
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "206018210")) {
            ipChange.ipc$dispatch("206018210", new Object[]{this, code, reason});
            return;
        }
        // Unlike the invalid-parameter branch above, a server error is reported to ZeroUsability
        // as a failed ServerLoginBySms step with the server's own code.
        ZeroUsability.reportStepFail("Login", "Login", "ServerLoginBySms", code, reason);
        Log2.info("ContactInterfaceImpl", "loginBySms -- > wukongLogin fail," + code + ":" + reason);
        if (this.loginListener.listener != null) {
            this.loginListener.listener.onException(code, reason);
        }
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onProgress(Object progress, int percent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1499846329")) {
            ipChange.ipc$dispatch("-1499846329", new Object[]{this, progress, Integer.valueOf(percent)});
        }
    }
}
