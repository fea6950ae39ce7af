package com.alibaba.android.dingtalkim.mgr.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Sticker packages: the store's list, purchase (the store answers unpaid unless paid), download and install. */
@RunWith(RobolectricTestRunner.class)
public class EmotionPackageMgrTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        LocalServer.getInstance().reset();
        EmotionPackageObject pack = new EmotionPackageObject();
        pack.packageId = 7L;
        pack.name = "Cats";
        pack.packageMediaId = "@cats";
        LocalServer.getInstance().table("emotion.packages").put(7L, pack);
        LocalServer.getInstance().table("media.files").put("@cats", zip());
        EmotionPackageMgr.getInstance().addListener(new EmotionPackageMgr.EmotionPackageListener() {
            public void onStart(long id) { events.add("start"); }
            public void onDownloading(long id, int percent) { events.add("downloading"); }
            public void onError(long id, String reason) { events.add("error " + reason); }
            public void onFinish(long id) { events.add("finish"); }
            public void onInstalling(long id) { events.add("installing"); }
            public void onChange() { }
            public void onUninstall(long id) { events.add("uninstall"); }
        });
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("package.json"));
            zip.write("{\"packageId\":7,\"emotions\":[{\"emotionId\":1,\"type\":\"png\",\"name\":\"smile\"}]}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("1.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        return bytes.toByteArray();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private void loadList() throws InterruptedException {
        final List<EmotionPackageObject> got = new ArrayList<>();
        EmotionPackageMgr.getInstance().loadPackageList(new ApiEventListener<List<EmotionPackageObject>>() {
            @Override
            public void onDataReceived(List<EmotionPackageObject> data) {
                got.addAll(data);
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
        await(() -> !got.isEmpty());
        assertEquals("Cats", got.get(0).name);
    }

    @Test
    public void anUnpaidPackageIsRefused() throws InterruptedException {
        loadList();
        EmotionPackageMgr.getInstance().purchase(7L);
        await(() -> events.contains("error the package is not paid for"));
        assertTrue(events.contains("error the package is not paid for"));
    }

    @Test
    public void aPaidPackageIsDownloadedAndInstalled() throws InterruptedException {
        loadList();
        LocalServer.getInstance().table("emotion.paid").put(7L, Boolean.TRUE);

        EmotionPackageMgr.getInstance().purchase(7L);
        await(() -> events.contains("finish"));

        assertTrue(events.toString(), events.contains("finish"));
        EmotionInstallPackageObject installed = EmotionPackageMgr.getInstance().findInstallPackage(7L);
        assertEquals(EmotionDownloader.DownloadStatus.Installed, installed.installStatus);
        assertTrue(new java.io.File(installed.emotions.get(0).originPath).isFile());
    }
}
