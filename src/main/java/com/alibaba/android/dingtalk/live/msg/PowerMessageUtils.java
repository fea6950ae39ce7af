package com.alibaba.android.dingtalk.live.msg;

public class PowerMessageUtils {
    public static String parseLiveSystemMessageType(String a0) { return null; }
    public static int parseLivePmLimitReportThreshold(String a0) { return 0; }
}
