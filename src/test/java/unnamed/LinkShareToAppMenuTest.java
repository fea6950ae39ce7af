/*
 * Exercises the menu plugin that sends a space file's share link to another app. It is called
 * directly with a built link model, and also reached through the file page's more sheet. Direct
 * calls are checked through the chooser intent the activity starts, whose inner send intent
 * carries the text. The page path reads the file from the local server's tables and writes the
 * link back to them, and those tables are reset before and after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.dingtalk.cspace.menus.SpaceMenuParamModel;
import com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.cspace.activity.SpaceFileDownloadActivity;
import com.alibaba.dingtalk.cspace.widget.SpaceMenuBottomDialog;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The space file menu's plugin that shares the file's link to an app, registered at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LinkShareToAppMenuTest {

    /**
     * Fills a link model with a fixed url, a password and a length of 2048, then wraps it in the
     * menu param; only the dentry type and the name vary per case.
     */
    private static SpaceMenuParamModel linkOf(int dentryType, String name) {
        SpaceLinkShareModel link = new SpaceLinkShareModel();
        link.dentryType = dentryType;
        link.shareName = name;
        link.shareUrl = "https://space.example/s/abc";
        link.password = "x7k2";
        link.fileLength = 2048;
        SpaceMenuParamModel param = new SpaceMenuParamModel();
        param.linkShareModel = link;
        return param;
    }

    /**
     * Takes the next started activity, so each call consumes one chooser; the two action checks
     * make the test fail if a plain send is started without a chooser.
     */
    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tapSharesTheLinkWithItsPasswordAndTypeToAnotherApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkShareToAppMenu menu = new LinkShareToAppMenu();

        // Dentry type 1 is expected to read as a folder; type 0 takes its kind from the name's
        // extension, lower-cased, as the pdf case shows.
        menu.onClick(activity, linkOf(1, "Plans"), null);
        String folder = sharedText(activity);
        assertTrue(folder, folder.contains("https://space.example/s/abc"));
        assertTrue(folder, folder.contains("Plans (folder,"));
        assertTrue(folder, folder.contains("Password: x7k2"));

        menu.onClick(activity, linkOf(0, "Report.PDF"), null);
        assertTrue(sharedText(activity).contains("Report.PDF (pdf,"));
    }

    @Test
    public void availableOnlyForTheLinkMenuAndSilentWithoutAnActivity() {
        LinkShareToAppMenu menu = new LinkShareToAppMenu();
        // Only menu id 1030 is accepted here; its neighbour 1031 is refused.
        assertTrue(menu.isAvailable(1030, null));
        assertFalse(menu.isAvailable(1031, null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing an application context instead of an activity, or a param with no link model, is
        // expected to start nothing.
        menu.onClick(RuntimeEnvironment.getApplication(), linkOf(0, "a.txt"), null);
        menu.onClick(activity, new SpaceMenuParamModel(), null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
    }

    @After
    public void tearDown() {
        LocalServer.getInstance().reset();
    }

    /** Opens the file page and taps "Share link to an app" in its "more" sheet; the page is given back. */
    private static SpaceFileDownloadActivity share() {
        // The launcher entry name picks the page; the looper is idled after each step so that
        // posted work runs before the next step.
        SpaceFileDownloadActivity page = (SpaceFileDownloadActivity) LauncherTest.open("Office: space file, share link");
        ShadowLooper.idleMainLooper();
        // The menu view at index 1 is the one that opens the bottom sheet holding the share item.
        page.menuBar.menuViews[1].performClick();
        ShadowLooper.idleMainLooper();
        SpaceMenuBottomDialog sheet = page.menuBar.menuBottomDialogV2;
        assertEquals("Share link to an app", sheet.adapter.items.get(0).title);
        // The row is built and bound by hand, as the recycler would do it, so its click listener
        // is wired before performClick.
        SpaceMenuBottomDialog.ViewHolder row = sheet.adapter.createViewHolder(sheet.menuItemList, sheet.adapter.getItemViewType(0));
        sheet.adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void theItemSharesTheFilesLinkFromTheServerToAnApp() {
        // The dentry is stored under the key made of the space id, a slash and the server id; the
        // link the server creates is expected under the same key in the share-links table.
        DentryModel file = new DentryModel("space-1", "/", "/report.txt");
        file.setServerId("file-1");
        file.name = "report.txt";
        file.size = 2048;
        LocalServer.getInstance().table("cspace_dentries").put("space-1/file-1", file);
        SpaceFileDownloadActivity page = share();
        SpaceLinkShareModel link = (SpaceLinkShareModel) LocalServer.getInstance().table("cspace_share_links").get("space-1/file-1");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("report.txt", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject is expected to be the file name, and the text is expected to end with the
        // url the server stored.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link.shareUrl));
    }

    @Test
    public void aFileTheServerDoesNotHoldGetsNoLink() {
        // No dentry is stored here, so the tap is expected to start nothing, create no link and
        // show at least one toast.
        SpaceFileDownloadActivity page = share();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(LocalServer.getInstance().table("cspace_share_links").isEmpty());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
