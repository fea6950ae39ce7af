package com.alibaba.dingtalk.holmesinterface;

/**
 * The point of a trace that a trace record marks.
 */
public enum HolmesTraceEvents {
    BEGIN, STEP, END
}
