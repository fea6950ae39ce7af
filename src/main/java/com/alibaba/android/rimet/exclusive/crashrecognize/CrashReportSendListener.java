/*
 * Checks each outgoing crash report for a crash that belongs to a bundle. In beforeSend it picks a
 * tombstone handler by report type, asks it to parse the report file, and for a bundle crash
 * rewrites the report's reason line and sends a separate EXTERNAL_BUNDLE_CRASH report. Results and
 * handlers are kept by report name in two concurrent maps between beforeSend and afterSend.
 * afterSend counts the recognised crash, drops both entries and records a send success or failure
 * rate. Every statistics helper commits at once when Doraemon has a context and statistics are
 * available; otherwise it retries once after 5 seconds on the main handler.
 */
package com.alibaba.android.rimet.exclusive.crashrecognize;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.motu.crashreporter.CrashReport;
import com.alibaba.motu.crashreporter.ICrashReportSendListener;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BundleCrashMonitor;
import unnamed.BundleNames;
import unnamed.CallbackWrapper;
import unnamed.CrashErrorSender;
import unnamed.ExternalCrashReport;
import unnamed.JavaCrashTombStoneHandler;
import unnamed.MainHandler2;
import unnamed.NativeCrashTombStoneHandler;
import unnamed.PreferenceStore;

public class CrashReportSendListener implements ICrashReportSendListener {
    /**
     * When AndroidInstantRuntime supports a method's key, that method hands the call to this
     * object and skips its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Used for preference storage, the package name and sending the external report.
     */
    public final Context context;

    /**
     * Keyed by mReportName and holds true when the handler recognised a bundle crash. beforeSend
     * writes it and afterSend removes it.
     */
    public final Map<String, Boolean> handleResults;

    /**
     * Same key as handleResults; it has an entry only for report types that get a handler ("java"
     * or "native").
     */
    public final Map<String, CrashTombStoneHandler> handlers;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CrashReportSendListener(Context context) {
        this.context = context;
        this.handleResults = new ConcurrentHashMap<>();
        this.handlers = new ConcurrentHashMap<>();
    }

    /**
     * 获取监听器名字
     *
     * @return 监听器的名字
     */
    @Override
    public String getName() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1423736788")) {
            return (String) change.ipc$dispatch("1423736788", new Object[]{this});
        } else {
            // Fixed listener name used by the crash reporter to identify this listener.
            return "ExclusiveCrashReportSendListener";
        }
    }

    @Override
    public void beforeSend(CrashReport crashReport) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1160968444")) {
            change.ipc$dispatch("1160968444", new Object[]{this, crashReport});
        } else {

            //先刷出pending的之前的bundle crash
            flushPendingBundleCrashes(crashReport);

            //先尝试判断是否是bundle崩溃
            CrashTombStoneHandler handler = createTombStoneHandler(crashReport);

            // For report types other than "java" or "native" there is no handler, nothing is
            // stored, and afterSend only records the send rate.
            if (handler != null) {

                //处理这次崩溃
                long start = System.currentTimeMillis();
                // Stored before parsing, so the handler is available to afterSend under the same
                // report name.
                handlers.put(crashReport.mReportName, handler);
                // The handler parses the report file here; getCrashReasonLine, getCrashStack and
                // getBundleId are read only after this call.
                boolean isBundleCrash = handler.handleCrash(crashReport.mReportFile);

                //这次崩溃是pxn崩溃
                if (isBundleCrash) {
                    // The reason line is rewritten in the report first, then a separate external
                    // report is sent.
                    appendCrashInfoToReport(handler, crashReport);
                    //外部bundle的崩溃上报EXTERNAL_BUNDLE_CRASH
                    reportBundleCrash(handler, crashReport);
                }

                //保存处理结果
                handleResults.put(crashReport.mReportName, isBundleCrash);

                //上报整个流程的耗时
                long duration = System.currentTimeMillis() - start;
                // Milliseconds spent on parsing, rewriting and sending the external report,
                // committed as a count event value.
                reportCountEvent("Exclusive", "CrashRecognitionCost", duration);
            }
        }
    }

    /**
     * 把crash info追加到崩溃报告里
     */
    public final void appendCrashInfoToReport(CrashTombStoneHandler handler, CrashReport crashReport) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "221471791")) {
            change.ipc$dispatch("221471791", new Object[]{this, handler, crashReport});
        } else {
            String reasonLine = handler.getCrashReasonLine();
            // The handler returns the reason line with crash info appended, or the same text if it
            // has nothing to add.
            String replaced = handler.appendCrashInfo(reasonLine);
            // String.replace swaps every occurrence of the old line. For example, "Error X"
            // becomes "Error X" plus the appended info wherever "Error X" appears in the content.
            if (!reasonLine.equals(replaced)) {
                crashReport.mReportContent = crashReport.mReportContent.replace(reasonLine, replaced);
            }
        }
    }

    @Override
    public void afterSend(boolean isSuccess, CrashReport crashReport) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-824143215")) {
            change.ipc$dispatch("-824143215", new Object[]{this, isSuccess, crashReport});
        } else {
            //如果这次崩溃被识别为bundle崩溃
            Boolean result = handleResults.get(crashReport.mReportName);
            // The result is null when beforeSend made no handler for this report, so only
            // recognised bundle crashes are counted.
            if (result != null && result) {
                CrashTombStoneHandler handler = handlers.get(crashReport.mReportName);
                if (handler != null) {
                    reportNativeCrashCounts(crashReport, handler.getBundleId());
                } else {
                    //不应该出现这个情况
                    reportCountEventWithValue("Exclusive", "CrashRecognition", "NullCrashTombStoneHandler", 1);
                }
            }

            // Both entries are removed whatever the outcome, so the maps hold only reports that
            // are between beforeSend and afterSend.
            handleResults.remove(crashReport.mReportName);
            handlers.remove(crashReport.mReportName);

            //再根据是否发送成功
            if (isSuccess) {
                // The rate is split by report type; failures carry an empty error code and
                // message.
                reportRateSuccess("Exclusive", "CrashRecognition", crashReport.mReportType);
            } else {
                reportRateFailure("Exclusive", "CrashRecognition", crashReport.mReportType, "", "");
            }
        }

    }

    public final CrashTombStoneHandler createTombStoneHandler(CrashReport crashReport) {
        CrashTombStoneHandler tombstoneHandler;
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1193868706")) {
            return (CrashTombStoneHandler) change.ipc$dispatch("1193868706", new Object[]{this, crashReport});
        }

        if (crashReport == null) {
            return null;
        }

        // Compares a string literal against the type, so a null mReportType falls through and
        // returns null like any other unknown type.
        if ("java".equals(crashReport.mReportType)) {
            tombstoneHandler = new JavaCrashTombStoneHandler();
        } else if ("native".equals(crashReport.mReportType)) {
            tombstoneHandler = new NativeCrashTombStoneHandler();
        } else {
            return null;
        }
        // A new handler is made for each report, so parsed state is never shared between reports.
        return tombstoneHandler;
    }

    /**
     * 上报外部bundle崩溃
     */
    public final void reportBundleCrash(CrashTombStoneHandler handler, CrashReport crashReport) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1830803734")) {
            change.ipc$dispatch("-1830803734", new Object[]{this, handler, crashReport});
            return;
        }
        ExternalCrashReport report = new ExternalCrashReport();
        report.aggregationType = AggregationType.CONTENT;
        report.bizType = "EXTERNAL_BUNDLE_CRASH";
        report.version = "1.0";
        // The summary is the reason line, a colon and the bundle's display name; for example,
        // reason "SomeError" and name "Foo" give "SomeError: Foo".
        report.summary = handler.getCrashReasonLine() + ": " + BundleNames.getDisplayName(handler.getBundleId());
        report.stack = handler.getCrashStack();
        report.bundleId = handler.getBundleId();
        report.packageName = context.getPackageName();
        report.crashType = crashReport.mReportType;

        // Sent as its own error report, apart from the crash report that is still being sent.
        CrashErrorSender.getInstance().send(context, report);
    }

    /**
     * 刷出之前已经记录到本地的bundle crash次数
     */
    public final void flushPendingBundleCrashes(CrashReport crashReport) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "737210375")) {
            change.ipc$dispatch("737210375", new Object[]{this, crashReport});
        } else {

            // One pending set is kept per report type; for example, a native report reads
            // "bundle_id_native".
            String storeKey = "bundle_id_" + crashReport.mReportType;
            Set<String> pendingBundleID = PreferenceStore.getStringSet(context, storeKey, null);
            //清空记录的bundle id
            PreferenceStore.remove(context, storeKey);

            if (pendingBundleID != null) {
                for (String bundleId : pendingBundleID) {
                    reportPendingCrashCount(bundleId, crashReport.mReportType);
                }
            }
        }
    }

    /**
     * 从本地记录里读取bundle crash次数，并上报
     */
    public final void reportPendingCrashCount(String bundleID, String crashType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1666712085")) {
            change.ipc$dispatch("1666712085", new Object[]{this, bundleID, crashType});
            return;
        } else {
            // The count key joins bundle id and type; for example, bundle "b1" with type "java"
            // gives "b1_java".
            String storeKey = bundleID + "_" + crashType;
            //读取pending crash的数量
            int crashes = PreferenceStore.getInt(context, storeKey, 0);
            // A zero or negative count reports nothing and leaves the stored key in place.
            if (crashes <= 0) {
                return;
            }
            //清空记录
            PreferenceStore.remove(context, storeKey);

            //上报
            DimensionValueSet dims = DimensionValueSet.create();
            dims.setValue("bundle_id", bundleID);
            dims.setValue("ext_crash_type", crashType);
            MeasureValueSet measures = MeasureValueSet.create();
            // The stored count is reported as the total, with a zero bundle-id count.
            measures.setValue("ext_crash_total_count", crashes);
            measures.setValue("ext_crash_has_bundle_id_count", 0);
            reportDimensionalEvent("Exclusive", "CrashRecognition", dims, measures);
        }
    }

    /**
     * 上报bundle crash次数
     */
    public final void reportNativeCrashCounts(CrashReport crashReport, String bundleID) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-789307738")) {
            change.ipc$dispatch("-789307738", new Object[]{this, crashReport, bundleID});
        } else {
            // The monitor is notified for every recognised bundle crash, whatever its type.
            BundleCrashMonitor.getInstance().onBundleCrashReported();

            DimensionValueSet dims = DimensionValueSet.create();
            dims.setValue("bundle_id", bundleID);
            dims.setValue("ext_crash_type", crashReport.mReportType);

            MeasureValueSet measures = MeasureValueSet.create();
            // Only native reports add to the total count; a java bundle crash reports 0 here. The
            // bundle-id count is 1 only when the bundle id is non-empty.
            measures.setValue("ext_crash_total_count", "native".equals(crashReport.mReportType) ? 1 : 0);
            measures.setValue("ext_crash_has_bundle_id_count", TextUtils.isEmpty(bundleID) ? 0 : 1);
            reportDimensionalEvent("Exclusive", "CrashRecognition", dims, measures);
        }
    }

    /**
     * 发送带维度与指标的事件
     */
    public final void reportDimensionalEvent(final String module, final String monitorPoint, final DimensionValueSet dimensions, final MeasureValueSet measures) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "831108506")) {
            ipChange.ipc$dispatch("831108506", new Object[]{this, module, monitorPoint, dimensions, measures});
        } else if (Doraemon.getContext() != null && CallbackWrapper.getStatistics() != null) {
            CallbackWrapper.getStatistics().commit(module, monitorPoint, dimensions, measures);
        } else {
            // Retries once after 5000 ms without checking again; if statistics are still
            // unavailable, the resulting exception is printed and the event is dropped.
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1897105329")) {
                        change.ipc$dispatch("-1897105329", new Object[]{this});
                    } else {
                        try {
                            CallbackWrapper.getStatistics().commit(module, monitorPoint, dimensions, measures);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 5000L);
        }
    }

    /**
     * 发送成功率成功的信息
     *
     * @param module       主模块
     * @param monitorPoint 子模块
     * @param arg          阶段
     */
    public final void reportRateSuccess(final String module, final String monitorPoint, final String arg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-367927419")) {
            ipChange.ipc$dispatch("-367927419", new Object[]{this, module, monitorPoint, arg});
        } else if (Doraemon.getContext() != null && CallbackWrapper.getStatistics() != null) {
            // Same immediate-or-delayed rule as reportDimensionalEvent, for a success-rate event.
            CallbackWrapper.getStatistics().commitRateSuccess(module, monitorPoint, arg);
        } else {
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1270465874")) {
                        change.ipc$dispatch("1270465874", new Object[]{this});
                    } else {
                        try {
                            CallbackWrapper.getStatistics().commitRateSuccess(module, monitorPoint, arg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, 5000L);
        }
    }

    /**
     * 发送成功率失败的信息
     *
     * @param module       主模块
     * @param monitorPoint 子模块
     * @param arg          阶段
     * @param errorCode    错误码
     * @param errorMsg     错误信息
     */
    public final void reportRateFailure(final String module, final String monitorPoint, final String arg, final String errorCode, final String errorMsg) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "333994080")) {
            ipChange.ipc$dispatch("333994080", new Object[]{this, module, monitorPoint, arg, errorCode, errorMsg});
        } else if (Doraemon.getContext() != null && CallbackWrapper.getStatistics() != null) {
            // Same immediate-or-delayed rule, for a failure-rate event with its error code and
            // message.
            CallbackWrapper.getStatistics().commitRateFail(module, monitorPoint, arg, errorCode, errorMsg);
        } else {
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-536988589")) {
                        change.ipc$dispatch("-536988589", new Object[]{this});
                    } else {
                        try {
                            CallbackWrapper.getStatistics().commitRateFail(module, monitorPoint, arg, errorCode, errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }, 5000L);
        }
    }

    /**
     * 发送事件的次数信息
     */
    public final void reportCountEvent(final String module, final String monitorPoint, final double value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "648052905")) {
            ipChange.ipc$dispatch("648052905", new Object[]{this, module, monitorPoint, value});
        } else if (Doraemon.getContext() != null && CallbackWrapper.getStatistics() != null) {
            // Same immediate-or-delayed rule, for a count event whose value here is a duration in
            // milliseconds.
            CallbackWrapper.getStatistics().commitCountEvent(module, monitorPoint, value);
        } else {
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1217046959")) {
                        change.ipc$dispatch("-1217046959", new Object[]{this});
                    } else {
                        try {
                            CallbackWrapper.getStatistics().commitCountEvent(module, monitorPoint, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }, 5000L);
        }
    }

    /**
     * Count event with an extra argument, used to record a missing handler in afterSend. It
     * follows the same immediate-or-delayed rule as the other helpers.
     */
    public final void reportCountEventWithValue(final String module, final String monitorPoint, final String arg, final double value) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-688952481")) {
            ipChange.ipc$dispatch("-688952481", new Object[]{this, module, monitorPoint, arg, value});
        } else if (Doraemon.getContext() != null && CallbackWrapper.getStatistics() != null) {
            CallbackWrapper.getStatistics().commitCountEvent(module, monitorPoint, arg, value);
        } else {
            MainHandler2.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                public void run() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "590407504")) {
                        change.ipc$dispatch("590407504", new Object[]{this});
                    } else {
                        try {
                            CallbackWrapper.getStatistics().commitCountEvent(module, monitorPoint, arg, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }, 5000L);
        }
    }
}
