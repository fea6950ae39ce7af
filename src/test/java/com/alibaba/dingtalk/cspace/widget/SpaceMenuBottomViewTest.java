/*
 * Checks the menu bar and bottom sheet on the space-file page, opened from the launcher over
 * LocalServer. setUp stores one five-byte file with a creator, a modified time and a nickname for
 * the creator's email, so the sheet can show the name, size, author and date from the server. The
 * bar holds a download item with id 10 and a "More" item whose popup holds one item, id 200, shown
 * as Forward. The tests cover download progress in the bar, the sheet's contents, a hidden
 * diagnostic code, a read-only launch, and a realm config that removes forwarding.
 */
package com.alibaba.dingtalk.cspace.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.cspace.activity.SpaceFileDownloadActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import unnamed.ResourceIds;

/** The bottom menu under a space file's page, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SpaceMenuBottomViewTest {
    @Before
    public void setUp() {
        LocalServer server = LocalServer.getInstance();
        server.reset();
        DentryModel file = new DentryModel("space-1", "/", "/report.txt");
        file.setServerId("file-1");
        file.name = "report.txt";
        file.size = 5;
        file.creatorEmail = "lee@example.com";
        // The expected date is produced by the same DateUtils.formatDate call, so it follows
        // whatever format that method yields instead of relying on a literal.
        file.setModifiedTime(1760000000000L);
        // Maps the creator's email to the nickname that the sheet shows as the author.
        server.table("user_email_nick").put("lee@example.com", "Lee");
        server.table("cspace_dentries").put("space-1/file-1", file);
        server.table("cspace_content").put("space-1/file-1", "hello".getBytes(StandardCharsets.UTF_8));
    }

    private static SpaceFileDownloadActivity open() {
        SpaceFileDownloadActivity page = (SpaceFileDownloadActivity) LauncherTest.open("Office: space file download");
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void downloadSitsInTheBarAndShowsItsProgressThereWhileForwardWaitsUnderMore() throws InterruptedException {
        SpaceFileDownloadActivity page = open();
        // Bar slot 0 is download and slot 1 is More.
        SpaceMenuView download = page.menuBar.menuViews[0];
        SpaceMenuView more = page.menuBar.menuViews[1];
        assertEquals(10, download.menuItem.id);
        assertEquals("More", more.titleView.getText().toString());
        assertEquals(1, page.menuBar.popupMenuItems.size());
        assertEquals(200, page.menuBar.popupMenuItems.get(0).id);

        download.performClick();
        // Uses the same poll as the download test: up to 250 rounds of 100 ms of looper time plus
        // a 10 ms sleep. On any round where the progress text is showing, More must be hidden,
        // since the progress takes its place in the bar.
        for (int i = 0; i < 250 && page.resultText.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (page.menuBar.downloadProgressText != null && page.menuBar.downloadProgressText.getVisibility() == View.VISIBLE) {
                assertEquals(View.GONE, more.getVisibility());
            }
            Thread.sleep(10);
        }
        assertTrue(page.resultText.getText().toString().endsWith("report.txt"));
        // After completion the progress text keeps its last value, but it is hidden and More is
        // back.
        assertEquals("Downloading: 5B/5B", page.menuBar.downloadProgressText.getText().toString());
        assertEquals(View.GONE, page.menuBar.downloadProgressText.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    @Test
    public void moreOpensASheetWithTheServersFileInfoAndItsOtherItems() {
        SpaceFileDownloadActivity page = open();
        page.menuBar.menuViews[1].performClick();
        // Idling lets the sheet finish showing before its views are read.
        ShadowLooper.idleMainLooper();
        SpaceMenuBottomDialog sheet = page.menuBar.menuBottomDialogV2;
        assertTrue(sheet.isShowing());
        assertEquals("report.txt", ((TextView) sheet.findViewById(ResourceIds.file_name)).getText().toString());
        assertEquals("5B", sheet.fileSizeView.getText().toString());
        assertEquals("Lee", sheet.fileAuthorView.getText().toString());
        assertEquals(unnamed.DateUtils.formatDate(1760000000000L), sheet.fileDateView.getText().toString());
        // The sheet's list holds only Forward, because download stays in the bar.
        assertEquals(1, sheet.adapter.getItemCount());
        assertEquals("Forward", sheet.adapter.items.get(0).title);
    }

    @Test
    public void fiveTapsOnTheFileIconShowTheEncodedDiagnosticCode() {
        SpaceFileDownloadActivity page = open();
        // showMoreMenu opens the sheet directly, without a tap on More.
        page.menuBar.showMoreMenu();
        SpaceMenuBottomDialog sheet = page.menuBar.menuBottomDialogV2;
        // After four taps the sheet is still the latest dialog. Only the fifth tap opens a new
        // alert.
        for (int i = 0; i < 4; i++) {
            sheet.iconView.performClick();
        }
        assertTrue(ShadowDialog.getLatestDialog() == sheet);
        sheet.iconView.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog code = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected code is the NO_WRAP Base64 of a JSON object with spaceId and dentryId. It
        // is built the same way here and compared with buildEncodedInfo.
        String expected = android.util.Base64.encodeToString("{\"spaceId\":\"space-1\",\"dentryId\":\"file-1\"}".getBytes(), android.util.Base64.NO_WRAP);
        assertEquals(expected, sheet.buildEncodedInfo(page.dentry));
        assertTrue(code.isShowing());
    }

    @Test
    public void aReadOnlyFileDropsMenuTapsWithAPermissionToast() {
        // A separate launcher entry opens the page read-only. Tapping download then starts no
        // task, shows the permission-deny toast and leaves menuPressed false.
        SpaceFileDownloadActivity page = (SpaceFileDownloadActivity) LauncherTest.open("Office: space file download, read only");
        ShadowLooper.idleMainLooper();
        page.menuBar.menuViews[0].performClick();
        ShadowLooper.idleMainLooper();
        assertNull(page.task);
        assertEquals(page.getString(unnamed.ResourceKeys.cspace_normal_permission_deny), ShadowToast.getTextOfLatestToast());
        assertFalse(page.menuBar.menuPressed);
    }

    @Test
    public void aRealmThatForbidsSharingLeavesForwardOutOfTheMenu() {
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface config = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance();
        // Turns realm handling on, marks org_0 as a realm and disables file_share. The finally
        // block clears all three keys so later tests see the default config whatever the
        // assertions do.
        config.update("realm", "enabled", "true");
        config.update("realm", "org_0", "true");
        config.update("realm", "file_share", "false");
        try {
            SpaceFileDownloadActivity page = open();
            // With sharing off, the bar has one item in total, no item 200 and no More item.
            assertTrue(page.menuBar.realmSpace);
            assertEquals(1, page.menuBar.getAllMenuCount());
            assertFalse(page.menuBar.containsMenuItem(200));
            assertNull(page.menuBar.moreMenuItem);
        } finally {
            config.update("realm", "enabled", null);
            config.update("realm", "org_0", null);
            config.update("realm", "file_share", null);
        }
    }
}
