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
        Files.write(new File(dir, "app.js").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "page.js").toPath(), "page".getBytes(StandardCharsets.UTF_8));
        CommonFileLoader loader = new CommonFileLoader(context, dir);
        assertEquals("x", loader.loadAppJs());
        assertNull(loader.loadAppInfo());
        assertEquals("page", loader.resolveBundlePath("page.js"));
        Files.write(new File(dir, "share.js").toPath(), "lib;".getBytes(StandardCharsets.UTF_8));
        assertEquals("lib;page", loader.resolveBundlePath("page.js"));
    }

    @Test
    public void miniAppsAreAllowedByListOrGraySwitch() {
        assertTrue(MiniAppAllowList.isAllowedMiniApp("2018082961119919"));
        assertFalse(MiniAppAllowList.isAllowedMiniApp(""));
        assertFalse(MiniAppAllowList.isAllowedMiniApp("42"));
        GaeaConfigInterface.getInstance().update("gray", "mini_app_main_task_42", "true");
        assertTrue(MiniAppAllowList.isAllowedMiniApp("42"));
        GaeaConfigInterface.getInstance().update("gray", "mini_app_main_task_42", null);
    }

    @Test
    public void huaweiPermissionPageNamesThisApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new HuaweiPermissionPage().permissionPage(context);
        assertEquals("com.huawei.permissionmanager.ui.MainActivity", intent.getComponent().getClassName());
        assertEquals(context.getPackageName(), intent.getStringExtra("packageName"));
    }

    @Test
    public void permissionRequestsNeedAHostAndPermissions() {
        List<PermissionRequest2> sent = new ArrayList<>();
        RequestHost host = sent::add;
        PermissionRequest2.Builder noHost = new PermissionRequest2.Builder().setPermissions("android.permission.CAMERA");
        assertEquals("Host is null", assertThrows(IllegalArgumentException.class, noHost::execute).getMessage());
        PermissionRequest2.Builder empty = new PermissionRequest2.Builder().setHost(host).setPermissions("", null);
        assertThrows(IllegalArgumentException.class, empty::execute);
        new PermissionRequest2.Builder().setHost(host).setPermissions("android.permission.CAMERA", "").skipRationale().execute();
        assertEquals(1, sent.get(0).getPermissions().length);
        assertTrue(sent.get(0).isSkipRationale());
        assertEquals(1, CompatUtils.hashLong(1L << 32));
    }
}
