package unnamed;

import com.alibaba.android.rimet.exclusive.crashrecognize.CrashReportSendListener;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;

/**
 * Crash reporting at the start: the crash reporter hands each report to the send listener that
 * recognizes the crashes of bundles.
 */
public class CrashReportTask extends StartupTask {
    @Override
    public String getName() {
        return "CrashReportTask";
    }

    @Override
    public void onStart(LaunchContext context) {
        // the monitor point that the listener commits its counts of bundle crashes to
        CallbackWrapper.getStatistics().register("Exclusive", "CrashRecognition",
                DimensionSet.create().addDimension("bundle_id").addDimension("ext_crash_type"),
                MeasureSet.create().addMeasure("ext_crash_total_count").addMeasure("ext_crash_has_bundle_id_count"));
        MotuCrashReporter.getInstance().addSendListener(new CrashReportSendListener(context.application));
    }
}
