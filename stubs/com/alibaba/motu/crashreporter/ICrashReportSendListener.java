// Stand-in for the motu crash reporter (outside code): hears each report before and after it is sent.
package com.alibaba.motu.crashreporter;

public interface ICrashReportSendListener {
    String getName();

    void beforeSend(CrashReport report);

    void afterSend(boolean isSuccess, CrashReport report);
}
