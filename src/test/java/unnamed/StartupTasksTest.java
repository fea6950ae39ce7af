/*
 * Checks the state left by the app's start under Robolectric: the Holmes interface is initialized
 * and not debuggable, the plugin config manager is initialized, and an error logged through
 * LogUploader lands in the Holmes records.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.holmesinterface.HolmesInterface;
import com.alibaba.dingtalk.holmesinterface.HolmesLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start runs the Holmes and plugin-config startup tasks in the main process. */
@RunWith(RobolectricTestRunner.class)
public class StartupTasksTest {

    @Test
    public void appStartInitsHolmesAndPluginConfig() {
        HolmesInterface holmes = HolmesInterface.getInterfaceImpl();
        assertTrue(holmes.isInitialized());
        assertFalse(holmes.isDebuggable());
        assertTrue(PluginConfigManager.isInitialized());
        // The third argument becomes the record's first field, the first becomes its second, and
        // the second becomes its last, with ERROR as the level.
        LogUploader.error("task", "check failed", "todo");
        assertTrue(holmes.getRecords().contains(new LogData2("todo", "task", HolmesLevel.ERROR, null, null, null, "check failed")));
    }
}
