/*
 * Robolectric tests of the workbench OAFragment as it is opened from the launcher over orgs kept
 * on the LocalServer. setUp stores three orgs in "oa_orgs": Acme with two apps, Beta marked
 * customised with a home page, and Chain with one retail tab in "oa_retail_tabs". It then reloads
 * the OADatasourceFactory singleton on a second thread. open() returns the workbench once one of
 * its common, customised or retail child fragments exists. The tests check which child shows for
 * an org, and that a chosen org and a shown shortcut come back on a later open. They also check
 * that remaking a child's view neither loses its page nor repeats its tabs, and that the
 * new-loading config leads to the error path.
 */
package com.alibaba.android.oa.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.oa.activity.WorkbenchActivity;
import com.alibaba.android.oa.model.NewRetailObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.OADatasourceFactory;

/** The work tab from the launcher, over the orgs that the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class OAFragmentTest {

    /**
     * The corpId is "corp-" plus the id, so Acme's is "corp-1", the key the lack-report test
     * reads.
     */
    private static OrgMicroAPPObject org(long id, String name) {
        OrgMicroAPPObject org = new OrgMicroAPPObject();
        org.orgId = id;
        org.corpId = "corp-" + id;
        org.orgName = name;
        return org;
    }

    private static MicroAPPObject app(long id, String name) {
        MicroAPPObject app = new MicroAPPObject();
        app.appId = id;
        app.agent = id + 100;
        app.name = name;
        app.homepageLink = "https://apps.example/" + name.toLowerCase();
        return app;
    }

    /**
     * Polls up to 500 rounds, each idling the main looper for 10 ms of its clock and sleeping 10
     * ms of real time so other threads can progress. It does not fail when the condition never
     * holds; the assertions that follow do.
     */
    private static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns the checked interruption into a test failure, since the supplier cannot
                // throw it.
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final round left queued.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        LocalServer server = LocalServer.getInstance();
        // The tables are filled only after the reset, so each test sees the same three orgs.
        server.reset();
        OrgMicroAPPObject acme = org(1, "Acme");
        acme.microAPPList = new ArrayList<>(Arrays.asList(app(11, "Approval"), app(12, "Attendance")));
        server.table("oa_orgs").put(1L, acme);
        OrgMicroAPPObject beta = org(2, "Beta");
        // A customised org with an oaHomePage is expected to open in the customised child, as the
        // Beta tests check.
        beta.isCustomed = true;
        beta.oaHomePage = "https://home.example/beta";
        server.table("oa_orgs").put(2L, beta);
        OrgMicroAPPObject chain = org(3, "Chain");
        server.table("oa_orgs").put(3L, chain);
        NewRetailObject store = new NewRetailObject();
        // Type 2 is the value this retail tab is given; the test asserts only its title and its
        // place among the tabs.
        store.setType(2);
        store.setTitle("Store");
        store.setUrl("https://store.example/");
        server.table("oa_retail_tabs").put(3L, new ArrayList<>(Arrays.asList(store)));
        // The reload runs on its own thread while the main looper keeps being idled, so anything
        // the reload queues on the main looper can still run; a plain join would block it.
        Thread load = new Thread(() -> OADatasourceFactory.getInstance().reload());
        load.start();
        until(() -> !load.isAlive());
    }

    private static OAFragment open() {
        OAFragment workbench = ((WorkbenchActivity) LauncherTest.open("Office: workbench")).workbench;
        // Which child appears depends on the current org, so any of the three counts as loaded.
        until(() -> workbench.commonFragment != null || workbench.customizedFragment != null || workbench.retailFragment != null);
        return workbench;
    }

    @Test
    public void theFirstOrgsAppsShowAndATappedAppOpens() {
        OAFragment workbench = open();
        CommonOAFragment grid = (CommonOAFragment) workbench.commonFragment;
        assertEquals("Acme", grid.orgNameText.getText().toString());
        // Acme's two apps appear in the order setUp gave them, with Attendance second.
        assertEquals(2, grid.appGrid.getAdapter().getCount());
        assertEquals("Attendance", grid.appGrid.getAdapter().getItem(1));

        // Position 0 is Approval, so the started intent carries its link as data and its appId 11,
        // not its agent 111.
        grid.appGrid.performItemClick(null, 0, 0);
        Intent opened = shadowOf(workbench.getActivity()).getNextStartedActivity();
        assertEquals("https://apps.example/approval", opened.getDataString());
        assertEquals(11L, opened.getLongExtra("micro_app", 0));
        assertTrue(opened.getBooleanExtra("micro_from_oa", false));
    }

    @Test
    public void aChosenOrgsHomepageShowsAndIsReopenedNextTime() {
        OAFragment workbench = open();
        // fetchOAData(2) returns Beta, the customised org.
        workbench.chooseOrg(OADatasourceFactory.getInstance().fetchOAData(2));
        ShadowLooper.idleMainLooper();
        CustomizedOAFragment home = (CustomizedOAFragment) workbench.customizedFragment;
        assertEquals("https://home.example/beta", shadowOf(home.runtimeEntry.getWebViewWrapper()).getLastLoadedUrl());

        // A second launcher opens a new workbench; the org chosen above, 2, is the one it starts
        // on.
        OAFragment reopened = open();
        assertEquals(2, reopened.getCurrentOrgId());
        assertTrue(reopened.customizedFragment instanceof CustomizedOAFragment);
    }

    @Test
    public void aShortcutShownLastIsShownAgainAfterTheAppRestarts() throws Exception {
        OAFragment workbench = open();
        com.alibaba.dingtalk.oabase.models.ShortcutObject shortcut = new com.alibaba.dingtalk.oabase.models.ShortcutObject();
        shortcut.orgId = 1;
        shortcut.name = "Reports";
        shortcut.url = "https://reports.example/acme";
        // The shortcut belongs to Acme, org 1, and its URL is the page expected after the restart.
        workbench.switchWorkTab(shortcut, OADatasourceFactory.getInstance().fetchOAData(1));
        ShadowLooper.idleMainLooper();
        // the app restarts: what it kept in memory is gone, what it saved is there
        java.lang.reflect.Field kept = OADatasourceFactory.class.getDeclaredField("shortcuts");
        // The field is private, so access has to be opened before the map can be read and cleared.
        kept.setAccessible(true);
        ((java.util.Map<?, ?>) kept.get(OADatasourceFactory.getInstance())).clear();

        OAFragment reopened = open();
        CustomizedOAFragment page = (CustomizedOAFragment) reopened.customizedFragment;
        // With the in-memory map cleared, the URL can only come from what was saved when the
        // shortcut was shown.
        assertEquals("https://reports.example/acme", shadowOf(page.runtimeEntry.getWebViewWrapper()).getLastLoadedUrl());
    }

    /** Destroys the page's view and makes it again, as paging away and back does. */
    private static void remade(androidx.fragment.app.Fragment page) {
        // Detach and then attach, each committed at once with commitNow, destroy and rebuild the
        // view while keeping the same fragment instance, so references to it stay valid.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aHomepageWhoseViewIsMadeAgainLoadsItsPageAgain() {
        OAFragment workbench = open();
        workbench.chooseOrg(OADatasourceFactory.getInstance().fetchOAData(2));
        ShadowLooper.idleMainLooper();
        CustomizedOAFragment home = (CustomizedOAFragment) workbench.customizedFragment;
        remade(home);
        // The rebuilt view must load the home page again, not just keep the earlier URL.
        assertEquals("https://home.example/beta", shadowOf(home.runtimeEntry.getWebViewWrapper()).getLastLoadedUrl());
    }

    @Test
    public void aRetailWorkbenchWhoseViewIsMadeAgainShowsEachTabOnce() {
        OAFragment workbench = open();
        workbench.chooseOrg(OADatasourceFactory.getInstance().fetchOAData(3));
        ShadowLooper.idleMainLooper();
        NewRetailOAFragment retail = (NewRetailOAFragment) workbench.retailFragment;
        remade(retail);
        // Two titles, not four, means the remade view did not add its tabs a second time.
        assertEquals(Arrays.asList("Store", "Workbench"), retail.tabTitles);
        assertEquals(2, retail.tabPager.getAdapter().getCount());
    }

    @Test
    public void aRetailOrgShowsItsTabsWithItsOwnWorkbenchLast() {
        OAFragment workbench = open();
        workbench.chooseOrg(OADatasourceFactory.getInstance().fetchOAData(3));
        ShadowLooper.idleMainLooper();
        NewRetailOAFragment retail = (NewRetailOAFragment) workbench.retailFragment;
        assertEquals(Arrays.asList("Store", "Workbench"), retail.tabTitles);
        // Each indicator child is a tab label in title order; clicking the second moves the pager
        // to item 1.
        assertEquals("Store", ((TextView) retail.pageIndicator.getChildAt(0)).getText().toString());
        retail.pageIndicator.getChildAt(1).performClick();
        assertEquals(1, retail.tabPager.getCurrentItem());
    }

    @Test
    public void withTheNewLoadingAnOrgWithoutAPageShowsTheErrorAndReportsTheMissingData() {
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface config = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance();
        // A 100 ms error delay lets the error appear well inside until's polling window.
        config.update("oa", "new_loading", "true");
        config.update("oa", "error_delay_ms", "100");
        // The finally block clears both keys, so a failed assertion does not leave the new loading
        // on for the other tests.
        try {
            // The workbench is opened directly, not through open(), because with no page none of
            // the three child fragments is expected to appear.
            OAFragment workbench = ((WorkbenchActivity) LauncherTest.open("Office: workbench")).workbench;
            until(() -> workbench.errorLayout.getVisibility() == android.view.View.VISIBLE);
            assertEquals(android.view.View.GONE, workbench.contentLayout.getVisibility());
            workbench.refreshButton.performClick();
            ShadowLooper.idleMainLooper();
            // Acme, the org opened first, has no oaHomePage, and the refresh files a NO_OA_URL
            // report under its corpId.
            assertEquals("NO_OA_URL", LocalServer.getInstance().table("oa_lack_reports").get("corp-1"));
            // After the report is sent, the refresh button is hidden.
            assertEquals(android.view.View.GONE, workbench.refreshButton.getVisibility());
        } finally {
            config.update("oa", "new_loading", null);
            config.update("oa", "error_delay_ms", null);
        }
    }
}
