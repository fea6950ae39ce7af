// Stand-in for the motu crash reporter (outside code): one crash report that it is about to send.
package com.alibaba.motu.crashreporter;

public class CrashReport {
    /** The report's name (one a crash). */
    public String mReportName;
    /** The report's file on the device. */
    public java.io.File mReportFile;
    /** "java" or "native", or another kind of report. */
    public String mReportType;
    /** What the report sends: the file's text, which a listener may rewrite before it goes. */
    public String mReportContent;
}
