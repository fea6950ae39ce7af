/*
 * First callback of the SMS login chain. When the login call returns a result and the activity is
 * still alive, it records the step as successful and sends an SmsLoginRequest whose reply goes to
 * a ProfileExtensionListener, wrapped by CallbackWrapper together with the activity.
 * ProfileExtensionListener reads this object's final fields to finish the login. Every failure
 * ends the chain by passing a code and reason to the caller's listener, which may be null and is
 * checked before each use.
 */
package com.alibaba.android.user.impl;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.usability.ZeroUsability;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.CallbackWrapper;
import unnamed.Log2;
import unnamed.SmsLoginRequest;

public class LoginResultListener implements ApiEventListener<LoginResultModel> {
    private static transient IpChange $ipChange;
    public final ContactInterfaceImpl contactInterface;
    public final Activity activity;
    public final ApiEventListener listener;
    /**
     * When true, ProfileExtensionListener runs the wukong login with a VerifyContext built from
     * phone, scene and tempCode.
     */
    public final boolean verifyRequired;
    /**
     * Expected in the form "areaCode-phone"; ProfileExtensionListener splits it on the dash.
     */
    public final String phone;
    public final String scene;
    public final String tempCode;

    public LoginResultListener(ContactInterfaceImpl contactInterfaceImpl, Activity activity, ApiEventListener apiEventListener, boolean verifyRequired, String phone, String scene, String tempCode) {
        this.contactInterface = contactInterfaceImpl;
        this.activity = activity;
        this.listener = apiEventListener;
        this.verifyRequired = verifyRequired;
        this.phone = phone;
        this.scene = scene;
        this.tempCode = tempCode;
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onDataReceived(LoginResultModel loginResultModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1647323822")) {
            ipChange.ipc$dispatch("1647323822", new Object[]{this, loginResultModel});
        } else if (!ActivityUtils.isActivityAlive(this.activity) || loginResultModel == null) {
            ZeroUsability.reportStepFail("Login", "Login", "ServerLoginBySms", "-1", "loginResultModel is null or activity is finish");
            Log2.info("ContactInterfaceImpl", "loginBySms -- > loginBySmsV2 fail,loginResultModel is null or activity is finish");
            if (this.listener != null) {
                this.listener.onException("err_parameter", "loginResultModel is null or activity is finish");
            }
        } else {
            ZeroUsability.reportStepSuccess("Login", "Login", "ServerLoginBySms");
            // The scene goes out with the request, and the reply listener keeps loginResultModel
            // for the later verify step.
            new SmsLoginRequest().send("loginBySms", loginResultModel, "", this.scene, CallbackWrapper.wrap(new ProfileExtensionListener(this, loginResultModel), ApiEventListener.class, this.activity));
        }
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "964126037")) {
            ipChange.ipc$dispatch("964126037", new Object[]{this, code, reason});
            return;
        }
        // Unlike the null-result branch, no usability failure is reported here; the error is only
        // logged and forwarded.
        Log2.info("ContactInterfaceImpl", "loginBySms -- > loginBySmsV2 fail," + code + ":" + reason);
        if (this.listener != null) {
            this.listener.onException(code, reason);
        }
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public void onProgress(Object progress, int percent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1755361606")) {
            ipChange.ipc$dispatch("-1755361606", new Object[]{this, progress, Integer.valueOf(percent)});
        }
    }
}
