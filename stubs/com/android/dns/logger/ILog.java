// Stand-in for the HTTP-DNS SDK's logger interface (outside code).
package com.android.dns.logger;

public interface ILog {
    void log(String tag, String msg);

    void log(String tag, String msg, Throwable e);
}
