package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.idl.SwitchNativeBiometricsResponse;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

@AppName("DD")
public interface LoginIService extends SRemote {
    void switchNativeBiometrics(Long uid, Boolean enable, RequestHandler<SwitchNativeBiometricsResponse> requestHandler);
}
