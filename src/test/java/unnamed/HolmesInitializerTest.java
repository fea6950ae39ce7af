/*
 * Checks the monitor switch and the common params handed to the monitor. The switch follows the
 * remote config key: it is off by default and on after an update. After a profile is saved,
 * setupHolmesCommonParams is called. The params are still null after 2999 ms of main-looper time
 * and are read through awaitParams. The expected values come from the profile's uid, its first
 * main org, fixed terminal and app names, the device uuid, the screen size and the OS version.
 * After each test the profile, the switch and the stored params are cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.dingtalk.holmesinterface.HolmesInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The log monitor's common fields, collected after the start once monitoring is on. */
@RunWith(RobolectricTestRunner.class)
public class HolmesInitializerTest {

    /**
     * Clearing the params lets each test's first null check start from nothing.
     */
    @After
    public void reset() {
        UserContext.getInstance().saveProfileExtension(null);
        GaeaConfigInterface.getInstance().update(ConfigInterface.MODULE_KEYS, ConfigKey.HOLMES_ENABLE.key(), null);
        HolmesInterface.getInterfaceImpl().setHolmesInstanceCommonParams(null);
    }

    private static OrgEmployeeExtensionObject employee(long orgId, boolean main) {
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgId = orgId;
        employee.isMainOrg = main;
        return employee;
    }

    /**
     * Advances the main looper by 3000 ms, then polls up to 100 times with 20 ms real sleeps,
     * about two seconds in all, so params that arrive without more looper time are still seen. It
     * returns null if they never appear.
     */
    private static HolmesCommonParams awaitParams() throws InterruptedException {
        // The advance is relative to the current clock, so in the first test the looper reaches
        // 5999 ms in total.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 100 && HolmesInterface.getInterfaceImpl().getHolmesInstanceCommonParams() == null; i++) {
            Thread.sleep(20);
        }
        return HolmesInterface.getInterfaceImpl().getHolmesInstanceCommonParams();
    }

    @Test
    public void theSwitchOnTheUsersMainOrgAndDeviceReachTheMonitorThreeSecondsLater() throws Exception {
        HolmesInitializer holmes = HolmesInitializer.getInstance();
        // The switch stays off until the remote config key is set.
        assertFalse(holmes.isHolmesEnabled());
        GaeaConfigInterface.getInstance().update(ConfigInterface.MODULE_KEYS, ConfigKey.HOLMES_ENABLE.key(), "true");
        assertTrue(holmes.isHolmesEnabled());

        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 7L;
        profile.orgEmployees = Arrays.asList(employee(11L, false), employee(22L, true), employee(33L, true));
        UserContext.getInstance().saveProfileExtension(profile);
        Context context = RuntimeEnvironment.getApplication();
        holmes.setupHolmesCommonParams(context);
        // The params are still unset one millisecond before the three-second mark.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(HolmesInterface.getInterfaceImpl().getHolmesInstanceCommonParams());

        HolmesCommonParams params = awaitParams();
        assertNotNull(params);
        assertEquals("7", params.uid);
        assertEquals("22", params.orgId);
        assertEquals("android", params.terminalId);
        assertEquals("dingtalk", params.appName);
        assertEquals(DeviceInfoHelper.getUuid(context), params.uuid);
        // The resolution is "width*height" and the OS version is "release(sdk)".
        assertEquals(ActivityUtils.getScreenWidth(context) + "*" + ActivityUtils.getScreenHeight(context), params.resolution);
        assertEquals(android.os.Build.VERSION.RELEASE + "(" + android.os.Build.VERSION.SDK_INT + ")", params.osVersion);
    }

    @Test
    public void noMainOrgGivesOrgZero() throws Exception {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 8L;
        // With no main org in the list, the reported orgId is "0".
        profile.orgEmployees = Arrays.asList(employee(11L, false));
        UserContext.getInstance().saveProfileExtension(profile);
        HolmesInitializer.getInstance().setupHolmesCommonParams(RuntimeEnvironment.getApplication());
        assertEquals("0", awaitParams().orgId);
    }
}
