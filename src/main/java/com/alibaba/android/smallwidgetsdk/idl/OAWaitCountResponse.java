package com.alibaba.android.smallwidgetsdk.idl;

/** The OA to-do count answer. */
public class OAWaitCountResponse {
    public Integer todoCount;
}
