package com.alibaba.android.rimet.exclusive.crashrecognize;

/**
 * Reads one crash report's file (its tombstone): the line that says why it crashed, the stack,
 * and the external bundle whose code crashed, if any.
 */
public interface CrashTombStoneHandler {
    /** Reads the report's file; true when the crash is in an external bundle's code. */
    boolean handleCrash(String reportFile);

    String getCrashReasonLine();

    /** The reason line with the bundle that crashed appended. */
    String appendCrashInfo(String reasonLine);

    String getBundleId();

    String getCrashStack();
}
