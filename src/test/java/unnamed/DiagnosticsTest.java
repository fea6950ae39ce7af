/*
 * Checks three diagnostic helpers, and reads log output back from Robolectric's ShadowLog by tag.
 * The first is DiagnosisUtils: its process-name suffixes, its per-process launch record and its
 * ANR-dialog pid mark. The second is MemoryLeakPlugin's access to the loaded APK and its error
 * tagging. The third is HotpatchAlarms, which uploads only some of its reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Per-process launch records and the ANR-dialog mark; the memory-leak plugin's helpers; hot-patch alarms. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void launchRecordsArePerProcessAndTheAnrMarkMatchesThePreviousPid() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // The suffix is the part after the colon in a process name, and the package name itself
        // gives "main".
        assertEquals("push", DiagnosisUtils.getProcessSuffix(app, pkg + ":push"));
        assertEquals("main", DiagnosisUtils.getProcessSuffix(app, pkg));
        assertEquals("other", DiagnosisUtils.getProcessSuffix(app, "other"));

        // Before any mark is saved, the loaded pid is -1. After saveAnrDialogPid and a reload it
        // is this process's pid, and isAnrDialogShowing then reports true.
        DiagnosisUtils.loadProcessRecord(app, pkg);
        assertEquals(Integer.valueOf(-1), DiagnosisUtils.getPid());
        DiagnosisUtils.saveAnrDialogPid(app, pkg);
        DiagnosisUtils.loadProcessRecord(app, pkg);
        assertEquals(Integer.valueOf(android.os.Process.myPid()), DiagnosisUtils.getPid());
        assertTrue(DiagnosisUtils.isAnrDialogShowing(app, pkg));
        DiagnosisUtils.initApplication(app);
        assertEquals(app, DiagnosisUtils.getApplication());
    }

    @Test
    public void leakPluginReadsTheLoadedApkAndTagsItsErrors() {
        // An anonymous subclass with no overrides is enough to reach the plugin's helpers.
        MemoryLeakPlugin plugin = new MemoryLeakPlugin() {
        };
        assertNotNull(plugin.getLoadedApkInvoker().get());
        PluginError error = plugin.buildError("activity", new IllegalStateException());
        assertEquals("HA_MEM_LEAK", error.type);
        assertEquals("activity", error.key);
    }

    @Test
    public void hotpatchAlarmsUploadOutsideDebugAndDropEmptyFields() {
        // Sends two reports in the current mode, one of them with an empty code, then one in debug
        // mode. The earlier running mode is restored in finally.
        HotpatchAlarms.reportAlarm("patch load", "P01", "bad dex");
        HotpatchAlarms.reportAlarm("patch load", "", "bad dex");
        int mode = Doraemon.getRunningMode();
        Doraemon.init(RuntimeEnvironment.getApplication(), Doraemon.MODE_DEBUG);
        try {
            HotpatchAlarms.reportAlarm("patch apply", "P02", "crc");
        } finally {
            Doraemon.init(RuntimeEnvironment.getApplication(), mode);
        }
        // Of the three reports only the first is uploaded under the "Alarm" tag, formatted as
        // source, 7000, title and fields. Two lines are written under the "Hotpatch" tag.
        List<String> uploads = new ArrayList<>();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Alarm")) {
                uploads.add(item.msg);
            } else if (item.tag.equals("Hotpatch")) {
                logged.add(item.msg);
            }
        }
        assertEquals(List.of("hotpatch 7000 patch load {code=P01, error=bad dex}"), uploads);
        assertEquals(2, logged.size());
    }
}
