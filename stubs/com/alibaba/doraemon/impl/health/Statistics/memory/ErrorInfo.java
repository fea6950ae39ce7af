// Stand-in for the base framework's (outside code) memory health records: one bitmap problem.
package com.alibaba.doraemon.impl.health.Statistics.memory;

public class ErrorInfo {
    public final String type;
    public final String detail;

    public ErrorInfo(String type, String detail) {
        this.type = type;
        this.detail = detail;
    }
}
