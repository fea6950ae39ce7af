/*
 * Tests that FeatureSwitches.applyAllSwitches reads the remote switches from GaeaConfigInterface
 * and writes them into the flag holders and preference stores the app reads. The app's start
 * applies them once, and each test changes values with update and applies them again. clear sets
 * every key used here back to null, so a value cannot carry into another test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start applies the remote switches; applying again picks up new values. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchesTest {

    @After
    public void clear() {
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.update("im", "msg_aggregation_enable2_android", null);
        config.update("im", "session_category_new_v3_android", null);
        config.update("im", "chat_media_id_opt_android", null);
        config.update("im", "auth_login_sync_manager_android", null);
        config.update("im", "weex_broadcast_opt_android", null);
        config.update("general", "is_aliding", null);
        config.update("general", "enable_file_flow_security_trace_android", null);
    }

    @Test
    public void theRemoteFileFlowTraceSwitchStaysOn() {
        // The file-flow trace switch is set remotely and applied, then read back through
        // ConfigSwitchApplier.
        GaeaConfigInterface.getInstance().update("general", "enable_file_flow_security_trace_android", "true");
        FeatureSwitches.applyAllSwitches();
        assertTrue(ConfigSwitchApplier.isFileFlowSecurityTraceEnabled());
    }

    @Test
    public void startAppliesSwitchesAndAReapplyReadsNewValues() {
        // applied by the app's start (RimetApplication.startIm)
        assertTrue(ConfigSwitchApplier.isDefaultOnEnabled());
        // Message aggregation starts off because its key has no value yet.
        assertFalse(SessionFlagSetter.isMsgAggregationEnabled());

        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.update("im", "msg_aggregation_enable2_android", "true");
        config.update("im", "session_category_new_v3_android", "true");
        config.update("im", "chat_media_id_opt_android", "true");
        config.update("im", "auth_login_sync_manager_android", "true");
        config.update("im", "weex_broadcast_opt_android", "true");
        config.update("general", "is_aliding", "true");
        // Applying again picks up the new values. The stored keys differ from the switch names, so
        // the checks below read the keys the code writes to.
        FeatureSwitches.applyAllSwitches();

        assertTrue(SessionFlagSetter.isMsgAggregationEnabled());
        // an Aliding account also needs the aliding key, which is not set
        assertFalse(SessionFlagSetter.isSessionCategoryNewEnabled());
        assertTrue(com.alibaba.doraemon.utils.PrefUtils.getBoolean("pref_key_media_id_cache", false));
        assertTrue(com.alibaba.doraemon.utils.PrefUtils.getBoolean("pref_key_h5_log_async", false));
        assertTrue(PreferenceStore.getBoolean("pref_key_weex_broadcast_opt", false));
        assertTrue(PrefManager.getInstance().getBoolean("pref_key_login_sync_manager_fixed", false));
        // The async file-limit check is also expected on after the reapply, read through the
        // application context.
        assertTrue(FeatureSwitches.isCheckFileLimitAsync(AppContextHolder.getInstance().getApplication()));
    }
}
