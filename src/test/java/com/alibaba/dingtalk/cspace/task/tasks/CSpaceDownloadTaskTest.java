/*
 * Runs a space-file download end to end. setUp puts one five-byte file named report.txt into
 * LocalServer's dentry and content tables. download() opens the download page from the launcher,
 * taps its button and polls until the result text is filled. Tests then check the saved file, the
 * progress text and the last StatisticsManager record, or the "code: message" text shown on
 * failure. Other tables steer the path: cspace_download_info selects an object-store protocol,
 * cspace_protocol_error injects a failure per protocol number, and cspace_login injects token
 * errors and counts token checks.
 */
package com.alibaba.dingtalk.cspace.task.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.cspace.activity.SpaceFileDownloadActivity;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoResultModel;
import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.StatisticsManager;

/** Downloading a space file from its page in the launcher, over the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class CSpaceDownloadTaskTest {

    @Before
    public void setUp() {
        LocalServer server = LocalServer.getInstance();
        server.reset();
        // The file is created from a space id, a parent path and its own path. A size of 5 matches
        // the five content bytes below, which gives the progress text "5B/5B".
        DentryModel file = new DentryModel("space-1", "/", "/report.txt");
        file.setServerId("file-1");
        file.name = "report.txt";
        file.extension = "txt";
        file.size = 5;
        server.table("cspace_dentries").put("space-1/file-1", file);
        server.table("cspace_content").put("space-1/file-1", "hello".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each call launches a new page, so one test can download twice under different server state.
     */
    private static SpaceFileDownloadActivity download() {
        SpaceFileDownloadActivity page = (SpaceFileDownloadActivity) LauncherTest.open("Office: space file download");
        page.downloadButton.performClick();
        // Polls at most 250 rounds. Each round advances the main looper by 100 ms, then sleeps 10
        // ms so background work can post its result. The loop stops as soon as the result text is
        // non-empty. If the text never fills, the page is returned with empty text and the
        // caller's assertions fail.
        for (int i = 0; i < 250 && page.resultText.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // An interruption becomes a test failure instead of being swallowed.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return page;
    }

    /**
     * Records are appended, so the last one belongs to the download just run. An empty list would
     * throw here.
     */
    private static Map<String, String> lastRecord() {
        List<Map<String, String>> records = StatisticsManager.getInstance().getRecords();
        return records.get(records.size() - 1);
    }

    @Test
    public void theFileIsWrittenToTheDeviceAndItsPageShowsWhere() throws Exception {
        SpaceFileDownloadActivity page = download();
        String path = page.resultText.getText().toString();
        // Passing the path as the assertion message shows the actual path if the check fails.
        assertTrue(path, path.endsWith("cspace/space-1/report.txt"));
        assertEquals("hello", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        assertEquals("5B/5B", page.progressText.getText().toString());
        assertEquals("1", lastRecord().get("success"));
        assertEquals("https", lastRecord().get("channel"));
    }

    @Test
    public void aFailedObjectStoreTransferFallsBackToHttpsOnce() {
        // Download info with protocol "HttpToOssWithAk" and a bucket makes the page try the object
        // store first. Error "5001" under protocol key 2 makes that attempt fail, after which the
        // download falls back to https and records degraded "1".
        DownloadInfoResultModel info = new DownloadInfoResultModel();
        info.downloadProtocol = "HttpToOssWithAk";
        info.ossInfo = new OssInfoModel();
        info.ossInfo.bucket = "bucket-1";
        LocalServer.getInstance().table("cspace_download_info").put("space-1/file-1", info);
        LocalServer.getInstance().table("cspace_protocol_error").put(2, "5001");

        assertTrue(download().resultText.getText().toString().endsWith("report.txt"));
        assertEquals("1", lastRecord().get("degraded"));
        assertEquals("https", lastRecord().get("channel"));

        // Adding "5002" under key 0 makes the https attempt fail as well. The download does not
        // fall back again, and the message names protocol 0.
        LocalServer.getInstance().table("cspace_protocol_error").put(0, "5002");
        assertEquals("5002: transfer failed over protocol 0", download().resultText.getText().toString());
    }

    @Test
    public void anUninitialisedSignInIsCheckedThreeTimesAndAnyOtherRefusalOnce() {
        // With error "0000" the token is checked three times before the download fails. With
        // "11020" it is checked once. The counter is set back to 0 between the two cases so the
        // second count starts fresh.
        LocalServer.getInstance().table("cspace_login").put("error", "0000");
        assertEquals("0000: token check failed", download().resultText.getText().toString());
        assertEquals(3, LocalServer.getInstance().table("cspace_login").get("checks"));

        LocalServer.getInstance().table("cspace_login").put("error", "11020");
        LocalServer.getInstance().table("cspace_login").put("checks", 0);
        assertEquals("11020: token check failed", download().resultText.getText().toString());
        assertEquals(1, LocalServer.getInstance().table("cspace_login").get("checks"));
    }

    @Test
    public void offlineTheDownloadFailsAtOnceWithoutAskingTheServer() {
        // With no active network the page fails with "00001" before any token check, so the check
        // counter is never written and stays null.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("00001: No network connection", download().resultText.getText().toString());
        assertEquals(null, LocalServer.getInstance().table("cspace_login").get("checks"));
    }

    @Test
    public void anEncryptedFileIsDownloadedButItsDecryptionIsRefused() {
        ((DentryModel) LocalServer.getInstance().table("cspace_dentries").get("space-1/file-1")).setCrypt(true);
        // The stored dentry is marked as encrypted after setUp. The bytes are still written under
        // the app directory, but decryption is refused with 8000000.
        SpaceFileDownloadActivity page = download();
        assertEquals("8000000: no key for the encrypted file", page.resultText.getText().toString());
        assertTrue(new File(unnamed.FileUtils2.getAppDir(page), "cspace/space-1/report.txt").exists());
    }
}
