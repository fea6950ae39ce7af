package com.alibaba.alimei.restfulapi.support;

/** The mail REST client's log level: 1 errors only, 5 all. */
public final class ARFLogger {
    private static volatile int level = 1;

    private ARFLogger() {
    }

    public static void setLoggerLevel(int value) {
        level = value;
    }
}
