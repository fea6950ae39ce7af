package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Per-process launch records and the ANR-dialog mark; the memory-leak plugin's helpers. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void launchRecordsArePerProcessAndTheAnrMarkMatchesThePreviousPid() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        assertEquals("push", DiagnosisUtils.getProcessSuffix(app, pkg + ":push"));
        assertEquals("main", DiagnosisUtils.getProcessSuffix(app, pkg));
        assertEquals("other", DiagnosisUtils.getProcessSuffix(app, "other"));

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
        MemoryLeakPlugin plugin = new MemoryLeakPlugin() {
        };
        assertNotNull(plugin.getLoadedApkInvoker().get());
        PluginError error = plugin.buildError("activity", new IllegalStateException());
        assertEquals("HA_MEM_LEAK", error.type);
        assertEquals("activity", error.key);
    }
}
