/*
 * Tests the sticker package manager through the store screen opened from the launcher, and
 * directly through its lists and the org package listener. setUp seeds two packages, 7 "Cats" and
 * 8 "Dogs", each with a zipped manifest stored under its media id, and then registers a recording
 * listener. Store purchases are refused unless the paid table holds the package. Other tests cover
 * the old data clean, driven by two config switches, and the org listener's merging of server
 * packages with the locally saved versions. tearDown undoes the listener, config and org list
 * changes, because the manager is a shared singleton.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.alibaba.android.dingtalkim.activities.EmotionStoreActivity;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;
import com.alibaba.android.dingtalkim.models.OrgEmotionPackageObject;
import com.alibaba.android.dingtalkim.models.OrgVersionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Sticker packages in the launcher's sticker store: the store's list, purchase (the store answers unpaid unless paid), download and install. */
@RunWith(RobolectricTestRunner.class)
public class EmotionPackageMgrTest {
    /**
     * Records the listener callbacks as strings in order. Progress is logged without its percent
     * and onChange is not logged, so tests match on event names only.
     */
    private final List<String> events = new ArrayList<>();
    private final EmotionPackageMgr.EmotionPackageListener listener = new EmotionPackageMgr.EmotionPackageListener() {
        public void onStart(long id) { events.add("start"); }
        public void onDownloading(long id, int percent) { events.add("downloading"); }
        public void onError(long id, String reason) { events.add("error " + reason); }
        public void onFinish(long id) { events.add("finish"); }
        public void onInstalling(long id) { events.add("installing"); }
        public void onChange() { }
        public void onUninstall(long id) { events.add("uninstall"); }
    };
    private EmotionStoreActivity store;

    @Before
    public void setUp() throws Exception {
        LocalServer.getInstance().reset();
        // Each package's media id "@pack<id>" is also the key of its zip in the media table, which
        // is how the download finds its bytes.
        for (long id : new long[]{7L, 8L}) {
            EmotionPackageObject pack = new EmotionPackageObject();
            pack.packageId = id;
            pack.name = id == 7L ? "Cats" : "Dogs";
            pack.packageMediaId = "@pack" + id;
            LocalServer.getInstance().table("emotion.packages").put(id, pack);
            LocalServer.getInstance().table("media.files").put("@pack" + id, zip(id));
        }
        // Registered before the store opens, so no start or error event is missed.
        EmotionPackageMgr.getInstance().addListener(listener);
        store = (EmotionStoreActivity) com.alibaba.android.rimet.LauncherTest.open("IM: sticker store");
        // The store loads its list asynchronously, so the test waits for one add button per seeded
        // package.
        await(() -> store.addButtons.size() == 2);
    }

    @After
    public void tearDown() {
        EmotionPackageMgr.getInstance().removeListener(listener);
        // The store is removed as a listener as well, since the manager outlives each test's
        // activity.
        EmotionPackageMgr.getInstance().removeListener(store);
        // Resetting both switches to null undoes the "true" values that the old data test sets.
        for (String key : new String[]{"enable_emotion_old_data_check_android", "enable_emotion_old_data_clean_android"}) {
            com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("im", key, null);
        }
        // Org packages must be removed from the main list before orgPackages is cleared, because
        // removeAll uses that list to find them.
        EmotionPackageMgr.getInstance().packages.removeAll(EmotionPackageMgr.getInstance().orgPackages);
        EmotionPackageMgr.getInstance().orgPackages.clear();
    }

    /**
     * Builds an org package of org 1 with the given version, marked as an org emotion.
     */
    private static OrgEmotionPackageObject org(long packageId, long version) {
        OrgEmotionPackageObject org = new OrgEmotionPackageObject();
        org.mOrgId = 1L;
        org.mVersion = version;
        org.mEmotionPackageObject = new EmotionPackageObject();
        org.mEmotionPackageObject.packageId = packageId;
        org.mEmotionPackageObject.isOrgEmotion = true;
        return org;
    }

    /**
     * The archive holds a package.json manifest declaring one png emotion with id 1, plus a
     * three-byte 1.png. Closing the stream in try-with-resources finishes the archive before its
     * bytes are taken.
     */
    private static byte[] zip(long id) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("package.json"));
            zip.write(("{\"packageId\":" + id + ",\"emotions\":[{\"emotionId\":1,\"type\":\"png\",\"name\":\"smile\"}]}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("1.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        return bytes.toByteArray();
    }

    /**
     * Polls at most 200 times with 10 ms sleeps, about 2 s, and stops as soon as the condition
     * holds. On timeout it returns quietly and leaves the failure to the asserts that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void anUnpaidPackageIsRefusedAndCanBeAddedAgain() throws InterruptedException {
        // Package 8 has no row in the paid table, so the store refuses it.
        Button add = store.addButtons.get(8L);
        assertEquals("Add", add.getText().toString());
        add.performClick();
        // The wait also needs the button to be enabled again, so the button's reset is checked
        // after the error event.
        await(() -> events.contains("error the package is not paid for") && add.isEnabled());
        assertTrue(events.contains("error the package is not paid for"));
        assertEquals("the package is not paid for", ShadowToast.getTextOfLatestToast());
        assertEquals("Add", add.getText().toString());
    }

    @Test
    public void aPaidPackageIsDownloadedAndInstalled() throws InterruptedException {
        // Marking package 7 as paid lets the purchase go on to download and install.
        LocalServer.getInstance().table("emotion.paid").put(7L, Boolean.TRUE);
        Button add = store.addButtons.get(7L);
        add.performClick();
        await(() -> events.contains("finish") && add.getText().toString().startsWith("Added"));

        assertTrue(events.toString(), events.contains("finish"));
        // The count of 1 comes from the single emotion in the zip's manifest.
        assertEquals("Added, 1 stickers", add.getText().toString());
        assertFalse(add.isEnabled());
        EmotionInstallPackageObject installed = EmotionPackageMgr.getInstance().findInstallPackage(7L);
        assertEquals(EmotionDownloader.DownloadStatus.Installed, installed.installStatus);
        // Installing extracts the image to disk, so the emotion's origin path points at a real
        // file.
        assertTrue(new java.io.File(installed.emotions.get(0).originPath).isFile());
    }

    @Test
    public void theOldDataCleanKeepsTheFolderOfAnInstalledPackage() {
        EmotionPackageMgr mgr = EmotionPackageMgr.getInstance();
        for (String key : new String[]{"enable_emotion_old_data_check_android", "enable_emotion_old_data_clean_android"}) {
            com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("im", key, "true");
        }
        // A folder named after package 5 under the emotion root stands for installed data that the
        // clean must keep.
        java.io.File installed = new java.io.File(EmotionFileStruct.getEmotionRootDir(), "5");
        assertTrue(installed.mkdirs());
        mgr.updateStatus(5L, EmotionDownloader.DownloadStatus.Installed, 100);
        mgr.updateStatus(6L, EmotionDownloader.DownloadStatus.Incomplete, 0);
        // A last-download time of 0 makes the incomplete package download due now.
        unnamed.PreferenceStore.putLong("PREF_KEY_LAST_DOWNLOAD_INCOMPLETE_PACKAGE_TIME", 0L);

        // Runs the incomplete download with both the old data check and the clean switched on.
        mgr.downloadIncompletePackages();
        assertTrue(installed.isDirectory());
        // Both packages are uninstalled so no status carries over into other tests.
        mgr.uninstall(5L);
        mgr.uninstall(6L);
    }

    @Test
    public void anOrgPackageTheServerNoLongerSendsLeavesTheLists() throws InterruptedException {
        EmotionPackageMgr mgr = EmotionPackageMgr.getInstance();
        EmotionPackageObject org = new EmotionPackageObject();
        org.packageId = 9L;
        org.isOrgEmotion = true;
        // Package 9 is placed in both lists, as an org package already on the device would be.
        mgr.packages.add(org);
        mgr.orgPackages.add(org);
        OrgVersionObject sent = new OrgVersionObject();
        sent.mOrgId = 1L;
        sent.mPackageId = 9L;

        // The locally saved versions list package 9, but the server sends an empty list, so the
        // package is stale. The callback is called directly, and the wait covers any removal it
        // posts.
        new OrgEmotionListener(mgr, Collections.singletonList(sent)).onDataReceived(new ArrayList<>());
        await(() -> mgr.findPackage(9L) == null && !mgr.orgPackages.contains(org));
        assertNull(mgr.findPackage(9L));
        assertFalse(mgr.orgPackages.contains(org));
    }

    @Test
    public void anOrgPackageNewToTheDeviceIsAddedBesideTheKnownOne() throws InterruptedException {
        EmotionPackageMgr mgr = EmotionPackageMgr.getInstance();
        List<OrgVersionObject> local = Collections.singletonList(OrgVersionObject.toObject(org(11L, 1L)));
        // Package 11 is known locally at version 1, and the server sends it unchanged together
        // with the new package 12.
        new OrgEmotionListener(mgr, local).onDataReceived(Arrays.asList(org(11L, 1L), org(12L, 1L)));
        await(() -> mgr.findPackage(12L) != null);
        assertNotNull(mgr.findPackage(12L));
    }

    @Test
    public void anOrgUpgradeKeepsTheSavedVersionsOfTheOtherPackages() throws InterruptedException {
        EmotionPackageMgr mgr = EmotionPackageMgr.getInstance();
        List<OrgVersionObject> local = Arrays.asList(OrgVersionObject.toObject(org(13L, 1L)), OrgVersionObject.toObject(org(14L, 1L)));
        // Only package 13 moves from version 1 to 2, while 14 stays at 1. The saved preference
        // must still hold both entries after the upgrade.
        new OrgEmotionListener(mgr, local).onDataReceived(Arrays.asList(org(13L, 2L), org(14L, 1L)));
        await(() -> mgr.findPackage(13L) != null);
        String saved = unnamed.PreferenceStore.getString("pref_key_emotion_org_version");
        assertEquals(2, unnamed.JsonParser.parseArray(saved, OrgVersionObject.class).size());
    }
}
