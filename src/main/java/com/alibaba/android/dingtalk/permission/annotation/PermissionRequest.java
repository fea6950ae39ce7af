package com.alibaba.android.dingtalk.permission.annotation;

/** A permission request held by the rationale dialog: the user goes on to the system dialog or cancels. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
