/*
 * Runs the startup task list under Robolectric and checks two things. Crash reporting is already
 * set up when a test begins, so a crash whose stack names a registered bundle's package has that
 * bundle tagged in its text and in a recognition record. The task registry holds the dark-theme
 * and diagnosis tasks only when their switches are on. Those switches are a system property and a
 * general-module config key whose cached value must be dropped before each read, and tearDown
 * restores all of them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.motu.crashreporter.CrashReport;
import com.alibaba.motu.crashreporter.MotuCrashReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The early startup tasks: crash reporting runs from the app's start; the optional tasks follow their switches. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTasksTest {
    private static final String DIAGNOSIS_KEY = "diagnosis_init_enable_android";

    @After
    public void tearDown() {
        System.clearProperty("rimet.dark_theme");
        GaeaConfigInterface.getInstance().update(Module.GENERAL.getValue(), DIAGNOSIS_KEY, null);
        // Clearing the config value is not enough: the switch's cached entry is removed too, or
        // the next test would read the old value.
        FeatureSwitch.featureCache.remove(new FeatureSwitch.FeatureEntry(Module.GENERAL.getValue(), DIAGNOSIS_KEY, false));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // The application is held in a static field, so it is reset to let the next start store it
        // again.
        DiagnosisUtils.application = null;
    }

    @Test
    public void theStartSetsUpCrashReportingSoABundleCrashIsNamedInItsReport() throws Exception {
        BundleNames.register("b1", "Visitor Pass", "com.customer.visitor");
        String text = "java.lang.IllegalStateException: boom\n\tat com.customer.visitor.Pass.show(Pass.java:12)\n";
        File file = File.createTempFile("crash", ".log");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        CrashReport report = new CrashReport();
        report.mReportName = "start";
        report.mReportType = "java";
        report.mReportFile = file;
        report.mReportContent = text;

        // send returns false for this report, but by then the bundle tag has already been written
        // into its content.
        assertFalse(MotuCrashReporter.getInstance().send(report));
        // The frame com.customer.visitor.Pass matches bundle b1's package, so the message "boom"
        // gains " [bundle b1 Visitor Pass]".
        assertTrue(report.mReportContent.contains("boom [bundle b1 Visitor Pass]"));
        assertTrue(CallbackWrapper.getStatistics().getRecords("Exclusive", "CrashRecognition").toString().contains("bundle_id=b1"));
    }

    @Test
    public void theOptionalTasksRunOnlyWhenTheirSwitchesAreOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppStartupTasks off = new AppStartupTasks();
        off.registerTasks();
        // With every switch off, only the two fixed tasks are registered, and the key order is
        // compared because they are kept in insertion order.
        assertEquals(Arrays.asList("CrashReportTask", "SafeModeTask"), Arrays.asList(off.getTasks().keySet().toArray()));

        System.setProperty("rimet.dark_theme", "true");
        GaeaConfigInterface.getInstance().update(Module.GENERAL.getValue(), DIAGNOSIS_KEY, "true");
        FeatureSwitch.featureCache.remove(new FeatureSwitch.FeatureEntry(Module.GENERAL.getValue(), DIAGNOSIS_KEY, false));
        DiagnosisUtils.application = null;
        // start runs the registered tasks: the dark-theme switch sets follow-system night mode,
        // and the diagnosis switch stores the application and records this process id under "pid"
        // in its prefs.
        new AppStartupTasks().start(new LaunchContext(app, Process.MAIN));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertSame(app, DiagnosisUtils.getApplication());
        assertEquals(android.os.Process.myPid(), DiagnosisUtils.getDiagnosisPrefs(app, app.getPackageName()).getInt("pid", -1));
    }
}
