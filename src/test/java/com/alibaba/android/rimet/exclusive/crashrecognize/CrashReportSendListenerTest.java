/*
 * Sends crash reports through the crash reporter and checks what the listener installed at app
 * start does to them before they go. A Java crash with a frame in a registered bundle's package
 * gets the bundle's id and name appended to its exception line. It also adds one
 * ExternalCrashReport to CrashErrorSender's sent list, with a summary, the bundle id and the
 * stack. The native and ANR reports sent here keep their text and add nothing to that list.
 */
package com.alibaba.android.rimet.exclusive.crashrecognize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.motu.crashreporter.CrashReport;
import com.alibaba.motu.crashreporter.MotuCrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.BundleNames;
import unnamed.CrashErrorSender;
import unnamed.ExternalCrashReport;

/** Crash reports are read before they go (the listener that the start's CrashReportTask hands the crash reporter): a crash in an external bundle's code is named in the report and reported as its own. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportSendListenerTest {
    /**
     * The report's file and its content hold the same text.
     */
    private CrashReport report(String name, String type, String text) throws IOException {
        File file = File.createTempFile("crash-" + name, ".log");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        CrashReport report = new CrashReport();
        report.mReportName = name;
        report.mReportType = type;
        report.mReportFile = file;
        report.mReportContent = text;
        return report;
    }

    @Test
    public void aJavaCrashInABundleIsNamedAndReportedAndOthersAreLeftAsTheyAre() throws IOException {
        // Registers bundle "b1", named "Visitor Pass", for the package that the crash's first
        // frame belongs to.
        BundleNames.register("b1", "Visitor Pass", "com.customer.visitor");
        // The sent list may already hold reports, so the count is taken first and the new report
        // is read at that index.
        int sent = CrashErrorSender.getInstance().getSentReports().size();

        CrashReport bundleCrash = report("r1", "java", "Process: app\njava.lang.IllegalStateException: boom\n"
                + "\tat com.customer.visitor.Pass.show(Pass.java:12)\n\tat android.app.Activity.onCreate(Activity.java:1)\n");
        MotuCrashReporter.getInstance().send(bundleCrash);
        // The summary is the exception line plus ": " and the bundle name, and the stack begins at
        // the first "at" frame with its tab dropped.
        assertTrue(bundleCrash.mReportContent.contains("java.lang.IllegalStateException: boom [bundle b1 Visitor Pass]"));
        ExternalCrashReport external = CrashErrorSender.getInstance().getSentReports().get(sent);
        assertEquals("java.lang.IllegalStateException: boom: Visitor Pass", external.summary);
        assertEquals("b1", external.bundleId);
        assertTrue(external.stack.startsWith("at com.customer.visitor.Pass.show"));

        String appText = "signal 11 (SIGSEGV)\nbacktrace:\n    #00 pc 0001 /system/lib64/libc.so\n";
        CrashReport appCrash = report("r2", "native", appText);
        MotuCrashReporter.getInstance().send(appCrash);
        MotuCrashReporter.getInstance().send(report("r3", "anr", "signal 3"));
        // The native report is compared with its exact original text, and the sent list grows by
        // the bundle crash alone.
        assertEquals(appText, appCrash.mReportContent);
        assertEquals(sent + 1, CrashErrorSender.getInstance().getSentReports().size());
    }
}
