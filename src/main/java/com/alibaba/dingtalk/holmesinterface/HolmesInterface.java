package com.alibaba.dingtalk.holmesinterface;

/** The log-monitoring (Holmes) module. */
public class HolmesInterface {
    /** The local broadcast that carries a real-time upload config to the log monitor. */
    public static final String REAL_TIME_UPLOAD_ACTION = "com.alibaba.dingtalk.holmes.REAL_TIME_UPLOAD";
}
