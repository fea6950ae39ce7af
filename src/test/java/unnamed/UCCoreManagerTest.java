/*
 * Checks the web core's setup at start and the helpers around it in UCCoreManager. It covers the
 * state after the start's init, a continuous-failure count kept in shared preferences under a
 * feature switch, and the verify policy chosen from two switches. The teardown clears the cloud
 * setting and the three switches these tests change, so one test's settings do not reach the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web core's setup at the app's start: no UC core ships, so pages fall back to Android's WebView. */
@RunWith(RobolectricTestRunner.class)
public class UCCoreManagerTest {

    @After
    public void clearSettings() {
        LocalServer.getInstance().table("cloud_settings").remove("dt_function:uc_core_enable_v2");
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_515x_sp_uc_fail_count_android", null);
        GaeaConfigInterface.getInstance().update("feature_switch", "hybrid_enable_verify_policy_so_length", null);
        GaeaConfigInterface.getInstance().update("feature_switch", "f_lightapp_enable_verify_policy_all", null);
    }

    @Test
    public void startSetsUpTheCoreAndFallsBackToTheSystemWebView() {
        // Idles the main looper so the init begun at the app's start has finished before its flags
        // are read.
        ShadowLooper.idleMainLooper();
        assertTrue(UCCoreInitState.initFinished);
        assertFalse(UCCoreInitState.u4Loaded);
        assertFalse(UCCoreFlags.coreAvailable);
        // the missing core's error is no "910x" code: the UC core stays allowed for the next start
        assertTrue(UCCoreManager.ucCoreEnabled);
    }

    @Test
    public void eachStartWithoutTheU4CoreCountsAFailureWhileTheSwitchIsOn() {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences preferences = PreferenceStore.getPreferences(context);
        // The count starts from 0, so each increment below can be checked against a known value.
        preferences.edit().putInt("uc_init_continuous_fail_count", 0).commit();

        UCCoreManager.initUCCore(context);
        assertEquals("switch off: the count is left alone", 0, preferences.getInt("uc_init_continuous_fail_count", -1));

        // With the switch on, each init that leaves no U4 core adds one. This call makes the count
        // 1, and the call after the cloud setting makes it 2.
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_515x_sp_uc_fail_count_android", "true");
        UCCoreManager.initUCCore(context);
        // the system WebView asked for by the cloud setting is no U4 core either
        LocalServer.getInstance().table("cloud_settings").put("dt_function:uc_core_enable_v2", "disable");
        assertFalse(UCCoreManager.isUseUCCore());
        UCCoreManager.initUCCore(context);
        assertEquals(2, preferences.getInt("uc_init_continuous_fail_count", -1));
        // A success returns the count as it stood, 2, and sets the stored value back to 0.
        assertEquals("the count before a success is returned, then cleared", 2, UCCoreManager.updateContinuousFailCount(true));
        assertEquals(0, preferences.getInt("uc_init_continuous_fail_count", -1));
    }

    @Test
    public void verifyPolicyPrefersTheSoLengthCheckOverTheFullOne() {
        // With neither switch on, both policy values are 0, and the full check alone gives the
        // first pair. Turning on the so-length switch as well changes the policy, so that switch
        // wins when both are on.
        assertEquals(0, UCCoreManager.getVerifyPolicy());
        assertEquals(0, UCCoreManager.getVerifyPolicyCode());
        GaeaConfigInterface.getInstance().update("feature_switch", "f_lightapp_enable_verify_policy_all", "true");
        assertEquals(1073741824 | 0x1f, UCCoreManager.getVerifyPolicy());
        assertEquals(63, UCCoreManager.getVerifyPolicyCode());
        GaeaConfigInterface.getInstance().update("feature_switch", "hybrid_enable_verify_policy_so_length", "true");
        assertEquals(1073741824 | 0x28, UCCoreManager.getVerifyPolicy());
    }
}
