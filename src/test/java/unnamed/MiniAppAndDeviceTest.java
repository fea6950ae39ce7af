/*
 * Checks small pieces behind the mini-app container and device helpers, and each test builds its
 * own objects. The pieces are the bundle file loader and the mini-app allow list, a vendor
 * permission page intent and the permission request builder, and a native bridge routing calls to
 * the app instance its factory made. Also covered are tab and redirect navigation over fragments,
 * update intents chosen from update info and options, a context provider, a config instance with a
 * health callback, and a split-install callback reporting to a test manager. The gray switch test
 * sets its config value back before it ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alisports.ai.common.permission.manager.RequestHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini-app bundle loader and allow list; the ROM permission page and permission requests. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppAndDeviceTest {

    @Test
    public void bundleFilesLoadWithTheSharedLibFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "bundle");
        dir.mkdirs();
        // app.js holds x and page.js holds page. share.js is written only later, after the first
        // resolve.
        Files.write(new File(dir, "app.js").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "page.js").toPath(), "page".getBytes(StandardCharsets.UTF_8));
        CommonFileLoader loader = new CommonFileLoader(context, dir);
        assertEquals("x", loader.loadAppJs());
        // The folder has no app info file, and the loader returns null for it.
        assertNull(loader.loadAppInfo());
        assertEquals("page", loader.resolveBundlePath("page.js"));
        Files.write(new File(dir, "share.js").toPath(), "lib;".getBytes(StandardCharsets.UTF_8));
        // Once share.js exists its text comes first, so lib; followed by page gives lib;page.
        assertEquals("lib;page", loader.resolveBundlePath("page.js"));
    }

    @Test
    public void miniAppsAreAllowedByListOrGraySwitch() {
        assertTrue(MiniAppAllowList.isAllowedMiniApp("2018082961119919"));
        // An empty id and an id outside the list are both refused.
        assertFalse(MiniAppAllowList.isAllowedMiniApp(""));
        assertFalse(MiniAppAllowList.isAllowedMiniApp("42"));
        // The gray key mini_app_main_task_ plus the id, set to true, allows that id. The key is
        // set back to null below so later tests see it off.
        GaeaConfigInterface.getInstance().update("gray", "mini_app_main_task_42", "true");
        assertTrue(MiniAppAllowList.isAllowedMiniApp("42"));
        GaeaConfigInterface.getInstance().update("gray", "mini_app_main_task_42", null);
    }

    @Test
    public void huaweiPermissionPageNamesThisApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new HuaweiPermissionPage().permissionPage(context);
        // The intent names the permission manager's main activity by class and passes this app's
        // package under packageName.
        assertEquals("com.huawei.permissionmanager.ui.MainActivity", intent.getComponent().getClassName());
        assertEquals(context.getPackageName(), intent.getStringExtra("packageName"));
    }

    @Test
    public void permissionRequestsNeedAHostAndPermissions() {
        List<PermissionRequest2> sent = new ArrayList<>();
        RequestHost host = sent::add;
        PermissionRequest2.Builder noHost = new PermissionRequest2.Builder().setPermissions("android.permission.CAMERA");
        // Building without a host throws IllegalArgumentException with the message Host is null.
        assertEquals("Host is null", assertThrows(IllegalArgumentException.class, noHost::execute).getMessage());
        PermissionRequest2.Builder empty = new PermissionRequest2.Builder().setHost(host).setPermissions("", null);
        // Permissions that are only empty or null count as none, so a host alone is not enough.
        assertThrows(IllegalArgumentException.class, empty::execute);
        new PermissionRequest2.Builder().setHost(host).setPermissions("android.permission.CAMERA", "").skipRationale().execute();
        // The empty string is dropped, leaving one permission, and skipRationale is carried into
        // the request the host receives.
        assertEquals(1, sent.get(0).getPermissions().length);
        assertTrue(sent.get(0).isSkipRationale());
        // 1L << 32 has only bit 32 set and all low 32 bits zero, so the expected 1 must come from
        // the high half being folded into the result.
        assertEquals(1, CompatUtils.hashLong(1L << 32));
    }

    @Test
    public void bridgeCallsReachTheAppInstanceThatWasMade() {
        // the bridge that the start gave the Windmill engine
        WmlNativeBridge bridge = (WmlNativeBridge) com.taobao.windmill.bridge.WMLBridgeManager.j().getBridge();
        List<String> calls = new ArrayList<>();
        // A hand-made app instance with id app1. It records bridge calls and posted messages and
        // answers done.
        com.taobao.windmill.rt.runtime.AppInstance app = new com.taobao.windmill.rt.runtime.AppInstance() {
            public String getInstanceId() {
                return "app1";
            }

            public Object dispatchInvokeBridge(String method, String path, String params) {
                calls.add(method + " " + params);
                return "done";
            }

            public void handlePostMessage(String message) {
                calls.add("message " + message);
            }

            public void registerPagePerformanceUT(com.taobao.windmill.rt.util.PagePerformance performance) {
            }
        };
        // The factory is registered for MINI_APP only and returns the same instance from both
        // overloads.
        bridge.registerAppInstanceFactory(com.taobao.windmill.rt.runtime.WMLAppType.MINI_APP, new com.taobao.windmill.rt.runtime.AppInstanceFactory() {
            public com.taobao.windmill.rt.runtime.AppInstance createAppInstance(Context context) {
                return app;
            }

            public com.taobao.windmill.rt.runtime.AppInstance createAppInstance(Context context, java.lang.ref.WeakReference<?> page) {
                return app;
            }
        });
        // WEEX has no factory registered here, so no instance is made.
        assertNull(bridge.createAppInstance(RuntimeEnvironment.getApplication(), com.taobao.windmill.rt.runtime.WMLAppType.WEEX, null, null));
        bridge.createAppInstance(RuntimeEnvironment.getApplication(), com.taobao.windmill.rt.runtime.WMLAppType.MINI_APP, null, null);
        // The call reaches the instance by its id, app1, and returns its done answer.
        assertEquals("done", bridge.invokeBridge("app1", "getSystemInfo", null, "{}"));
        bridge.postMessage("app1", "hi");
        bridge.removeAppInstance(app);
        // After removal the id no longer resolves, so the call returns null and is not recorded.
        assertNull(bridge.invokeBridge("app1", "getSystemInfo", null, "{}"));
        // Only the two calls made while the instance was registered appear, in order.
        assertEquals(List.of("getSystemInfo {}", "message hi"), calls);
    }

    @Test
    public void tabPagesAreAddedOnceAndShownAgain() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // The container gets the tab page container id; the navigator adds its fragments there.
        container.setId(ViewIds.tab_page_container);
        activity.setContentView(container);
        FragmentPageNavigator navigator = new FragmentPageNavigator(activity, activity.getSupportFragmentManager(),
                new com.taobao.windmill.bundle.container.core.WMLAppManifest());
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("home"));
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("mine"));
        // Fragment transactions run asynchronously, so they are executed here before fragments are
        // looked up by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        // Moving to mine hides home rather than removing it.
        assertTrue(home.isHidden());
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("home"));
        activity.getSupportFragmentManager().executePendingTransactions();
        // Returning to home shows the same fragment object again, yet the page stack records the
        // visit a third time.
        assertFalse(home.isHidden());
        assertEquals(home, navigator.currentFragment);
        assertEquals(List.of("home", "mine", "home"), navigator.getPageStack());
    }

    @Test
    public void redirectReplacesAPageShownAgain() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        container.setId(ViewIds.tab_page_container);
        activity.setContentView(container);
        FragmentPageNavigator navigator = new FragmentPageNavigator(activity, activity.getSupportFragmentManager(),
                new com.taobao.windmill.bundle.container.core.WMLAppManifest());
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("home"));
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("mine"));
        activity.getSupportFragmentManager().executePendingTransactions();
        navigator.navigateTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("home"));
        activity.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        // Redirecting from the shown home replaces the top of the stack, so home, mine, home
        // becomes home, mine, list. The first home and mine stay, both hidden.
        navigator.redirectTo(new com.taobao.windmill.bundle.container.router.WMLPageModel("list"));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
        assertEquals(List.of("home", "mine", "list"), navigator.getPageStack());
    }

    @Test
    public void updateIntentFallsBackOnlyWhenAllowedAndNothingDownloaded() {
        android.app.PendingIntent fallback = android.app.PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("update"), android.app.PendingIntent.FLAG_IMMUTABLE);
        // Arguments are passed positionally as they stand. This info sets the fallback intent in
        // both intent slots, while the second info differs in its fourth and eighth arguments and
        // has a null first intent.
        AppUpdateInfo info = AppUpdateInfo.create("p", 2, 2, 0, null, 0, 0, 0, 100, 0, null, fallback, fallback, null);
        // With the options flag true the fallback intent is returned; with it false, null is
        // returned.
        assertEquals(fallback, info.getIntentFor(new AppUpdateOptions(0, true)));
        assertNull(info.getIntentFor(new AppUpdateOptions(0, false)));
        assertTrue(info.isUpdateTypeAllowed(1));
        AppUpdateInfo started = AppUpdateInfo.create("p", 2, 2, 2, null, 0, 0, 10, 100, 0, null, null, fallback, null);
        // In the second info, no intent is returned even with the flag true, and type 1 is not
        // allowed.
        assertNull(started.getIntentFor(new AppUpdateOptions(0, true)));
        assertFalse(started.isUpdateAllowedFor(new AppUpdateOptions(1, true)));
    }

    @Test
    public void contextProviderRefusesAHolderWithoutContext() {
        assertEquals(RuntimeEnvironment.getApplication(), new ContextProvider(new ContextHolder(RuntimeEnvironment.getApplication())).a());
        // A holder built with a null context makes the provider throw NullPointerException rather
        // than return null.
        assertThrows(NullPointerException.class, () -> new ContextProvider(new ContextHolder(null)).a());
    }

    @Test
    public void agcInstanceIsSetUpOnceAndHealthResultsReachTheirCallback() {
        AgcConfig config = new AgcConfig();
        config.values.put("client/app_id", "42");
        // It is set up from the config first. The plain initialize after it keeps those values, so
        // app_id is still 42.
        AgcInstance.initializeWithConfig(RuntimeEnvironment.getApplication(), config);
        AgcInstance.initialize(RuntimeEnvironment.getApplication());
        assertEquals("42", AgcInstance.getInstance().getOptions().getString("client/app_id"));
        List<String> results = new ArrayList<>();
        // The first runnable hands code 0 and tag steps to its callback.
        new HealthCallbackRunnable(new HealthApiClient(), (code, data, tag) -> results.add(code + " " + tag), 0, null, "steps").run();
        // A callback that throws HealthSdkException does not make run throw, and it adds nothing
        // to the results.
        new HealthCallbackRunnable(new HealthApiClient(), (code, data, tag) -> {
            throw new com.heytap.health.sdk.exception.HealthSdkException("no auth");
        }, 1, null, "steps").run();
        assertEquals(List.of("0 steps"), results);
    }

    @Test
    public void aSplitInstallAddsItsModulesAndCompletesUnlessCancelled() {
        // A test manager whose installedModules, bytesDownloaded, sessionModules, pendingModules
        // and status fields the checks read directly.
        com.google.android.play.core.splitinstall.testing.a_2 manager = new com.google.android.play.core.splitinstall.testing.a_2();
        java.util.List<String> requested = java.util.Arrays.asList("camera", "maps");
        PendingInstallCallback install = new PendingInstallCallback(manager, java.util.Collections.singletonList("camera"),
                java.util.Collections.singletonList("maps"), 300L, false, requested);
        install.a();
        install.a();
        // The checks expect camera listed twice but a byte count of 300, not twice 300.
        assertEquals(java.util.Arrays.asList("camera", "camera"), manager.installedModules);
        assertEquals(300L, manager.bytesDownloaded);
        install.b();
        // The session then holds every requested module, and nothing is left pending.
        assertEquals(requested, manager.sessionModules);
        assertTrue(manager.pendingModules.isEmpty());

        com.google.android.play.core.splitinstall.testing.a_2 cancelledManager = new com.google.android.play.core.splitinstall.testing.a_2();
        // Here the boolean is true and the first list is empty. The checks expect status 7, the
        // value passed in, with maps still pending.
        PendingInstallCallback cancelled = new PendingInstallCallback(cancelledManager, java.util.Collections.emptyList(),
                java.util.Collections.singletonList("maps"), 300L, true, requested);
        cancelled.a();
        cancelled.c(7);
        cancelled.b();
        assertEquals(7, cancelledManager.status);
        assertEquals(java.util.Collections.singletonList("maps"), cancelledManager.pendingModules);
    }
}
