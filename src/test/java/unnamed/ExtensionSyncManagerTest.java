/*
 * Tests ExtensionSyncManager, which turns the server's variable-module result into extension
 * containers stored under the "realm_extension_point" scope of DynamicExtensionManager. The first
 * test signs in by SMS against LocalServer and waits for the containers the login sync produces.
 * The second feeds models straight to the manager to check the package, version and repeat rules.
 * The third builds a container map directly. The manager is a singleton, so tearDown resets its
 * request time and synced version, drops the scope's extensions, clears the server tables and
 * unsets the realm switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.extension.dynamic.DynamicExtensionManager;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleAppModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleAppNameModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleDetailModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleResultModel;
import com.alibaba.wukong.auth.AuthService;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Collections;
import java.util.List;

/** The realm's extension points come from the server's variable modules at sign-in, newest version only, for this app's package. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionSyncManagerTest {
    /**
     * The scope under which the manager stores its containers, and from which the tests read them
     * back.
     */
    private static final String SCOPE = "realm_extension_point";

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(null);
        AuthService.getInstance().setOpenId(0);
        LocalServer.getInstance().table("user_profiles").remove(31L);
        ExtensionSyncManager manager = ExtensionSyncManager.getInstance();
        manager.lastRequestTime = 0;
        manager.lastSyncVersion = 0;
        DynamicExtensionManager.getInstance().removeExtensions(SCOPE);
        LocalServer.getInstance().table("variable_modules").clear();
        GaeaConfigInterface.getInstance().update("realm", "enabled", null);
    }

    private static VariableModuleResultModel model(String version, String pointId, String appId, String packageId) {
        VariableModuleAppModel app = new VariableModuleAppModel();
        app.appId = appId;
        app.type = 1;
        app.actionUrl = "dingtalk://app/" + appId;
        app.name = new VariableModuleAppNameModel();
        app.name.enName = "Visitors";
        app.name.zhName = "访客";
        VariableModuleDetailModel detail = new VariableModuleDetailModel();
        detail.extensionPointId = pointId;
        detail.appDetailList = Collections.singletonList(app);
        VariableModuleResultModel model = new VariableModuleResultModel();
        model.version = version;
        model.availablePackageIds = Collections.singletonList(packageId);
        model.variableModuleList = Collections.singletonList(detail);
        return model;
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), until the scope holds count containers, then
     * returns whatever is there. A wrong count therefore fails on the caller's assert, not here.
     */
    private static List<ContainerConfig> awaitExtensions(int count) throws InterruptedException {
        for (int i = 0; i < 100 && DynamicExtensionManager.getInstance().getExtensions(SCOPE).size() != count; i++) {
            Thread.sleep(50);
        }
        return DynamicExtensionManager.getInstance().getExtensions(SCOPE);
    }

    @Test
    public void aSignedInRealmUserGetsTheServersExtensionPointsUnderTheirMappedIds() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The realm switch is turned on for this test; tearDown sets it back to null.
        GaeaConfigInterface.getInstance().update("realm", "enabled", "true");
        LocalServer.getInstance().table("variable_modules").put("current",
                model("5", "home_extensions$quick_action_menus", "visitor", pkg));
        ExtensionSyncManager manager = ExtensionSyncManager.getInstance();
        // the device has been up for a while (requests closer than 3 s to the last are dropped)
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));

        // The user signs in with an SMS code: the login syncs the realm's variable modules.
        UserProfileModel account = new UserProfileModel();
        account.uid = 31L;
        account.mobile = "+86-13800000001";
        LocalServer.getInstance().table("user_profiles").put(31L, account);
        LocalServer.getInstance().table("sms_codes").put("+86-13800000001", "2468");
        // setup() runs the activity through its lifecycle, giving the SMS login a live screen.
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ContactInterface.getInstance().loginBySms(screen, "+86-13800000001", "2468", "login", "tmp", false, null);
        ShadowLooper.idleMainLooper();
        // The main looper is idled between sleeps, so steps the sync posts to the main thread can
        // run while the test waits.
        for (int i = 0; i < 100 && DynamicExtensionManager.getInstance().getExtensions(SCOPE).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        List<ContainerConfig> containers = awaitExtensions(1);
        assertEquals(1, containers.size());
        // The server's point id "home_extensions$quick_action_menus" maps to container
        // "dt_shortcut_container" with point "shortcuts", holding the "visitor" app and its
        // English name.
        assertEquals("dt_shortcut_container", containers.get(0).id);
        AppConfig2 app = containers.get(0).getPoints().get("shortcuts").getApps().get(0);
        assertEquals("visitor", app.getAppId());
        assertEquals("Visitors", app.getData().get("name"));
        // The model's version string "5" is kept as local version 5.
        assertEquals(5L, manager.getLocalVersion());

        // a logout drops them; the stored apps come back when the app starts again
        manager.onLogout();
        assertTrue(DynamicExtensionManager.getInstance().getExtensions(SCOPE).isEmpty());
        // init reloads the apps stored by the earlier sync, so they return without a new request.
        manager.init();
        assertEquals("visitor", awaitExtensions(1).get(0).getPoints().get("shortcuts").getApps().get(0).getAppId());
    }

    @Test
    public void olderVersionsOtherPackagesAndQuickRepeatsChangeNothing() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        GaeaConfigInterface.getInstance().update("realm", "enabled", "true");
        ExtensionSyncManager manager = ExtensionSyncManager.getInstance();
        // Version 7 is ignored because its only package id is not this app's.
        manager.applyVariableModel(model("7", "home_extensions$more_menus", "a", "other.package"));
        assertTrue(DynamicExtensionManager.getInstance().getExtensions(SCOPE).isEmpty());

        // Saving version 6 adds no container within 200 ms.
        manager.saveVariableModel(model("6", "home_extensions$more_menus", "b", pkg));
        Thread.sleep(200);
        assertTrue(DynamicExtensionManager.getInstance().getExtensions(SCOPE).isEmpty());

        LocalServer.getInstance().table("variable_modules").put("current", model("9", "x$y", "c", pkg));
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        // The clock moved 5 s past the last request, so the first call goes out. The second comes
        // less than 3 s after it and is dropped, which leaves one container.
        manager.requestAllVariableModules(7, null);
        manager.requestAllVariableModules(7, null);
        ShadowLooper.idleMainLooper();
        // The unmapped id "x$y" splits into container "x" and point "y".
        assertEquals("x", awaitExtensions(1).get(0).id);
        assertEquals(1, DynamicExtensionManager.getInstance().getExtensions(SCOPE).size());
        assertFalse(manager.mapExtensionPointId("home_extensions$toolbar_menus").startsWith("dingtalk"));
    }

    @Test
    public void anAppWithoutATypeIsAddedWithItsIdOnly() {
        VariableModuleResultModel model = model("1", "x$y", "c", "p");
        // With type null, the app keeps only its id; the name is not copied into its data.
        model.variableModuleList.get(0).appDetailList.get(0).type = null;
        AppConfig2 app = ExtensionSyncManager.getInstance().buildContainerMap(model.variableModuleList).get("x").getPoints().get("y").getApps().get(0);
        assertEquals("c", app.getAppId());
        assertFalse(app.getData().containsKey("name"));
    }
}
