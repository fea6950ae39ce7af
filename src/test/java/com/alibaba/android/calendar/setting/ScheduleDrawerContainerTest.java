/*
 * Robolectric tests of the schedule's side drawer as opened from the launcher's drawer screen,
 * over folders kept in the in-process server. setUp saves a profile, resets the server and seeds
 * two shared folders and one folder of the DING_DING type. rows() renders every list row after the
 * headers as its title, plus a checkbox mark when the box is visible. tapRow() clicks a row by
 * title prefix. The tests check that folder visibility is saved only when the drawer hides, and
 * check grouping, mode picking, settings, mail sign-in, tips, feedback and reopening.
 */
package com.alibaba.android.calendar.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.calendar.manager.TipsManager;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.dingtalk.feedback.v2.FeedbackDataConfig;

import unnamed.CalendarFolder;
import unnamed.PreferenceStore;
import unnamed.SettingViewHolder;

/** The schedule's side drawer from the launcher, over the folders that the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDrawerContainerTest {

    @Before
    public void setUp() {
        // A profile with uid 1 is saved before the drawer opens; tearDown clears it.
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1L;
        UserContext.getInstance().saveProfileExtension(profile);
        LocalServer.getInstance().reset();
        // The last argument matches the checked state the drawer lists: Team and Standups checked,
        // Project not.
        LocalServer.getInstance().table("calendar_folders").put("f1", new CalendarFolder("f1", "Team", FolderType.SHARE_FOLDER, true));
        LocalServer.getInstance().table("calendar_folders").put("f2", new CalendarFolder("f2", "Project", FolderType.SHARE_FOLDER, false));
        LocalServer.getInstance().table("calendar_folders").put("d1", new CalendarFolder("d1", "Standups", FolderType.DING_DING, true));
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(null);
        // Hides any tips left by a test, such as the three-day tip shown when the drawer opens.
        TipsManager.getInstance().hideAllTips(false);
    }

    private static ScheduleDrawerContainer openDrawer() {
        CalendarDrawerActivity screen = (CalendarDrawerActivity) LauncherTest.open("Office: calendar drawer");
        screen.menuButton.performClick();
        // Lets the drawer's opening run for 300 ms before asserting that it shows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(screen.drawer.isShowing());
        return screen.drawer;
    }

    private static List<String> rows(ScheduleDrawerContainer drawer) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = drawer.receiversList.getAdapter();
        // Starts after the header views, so index 0 of the result is the first group row and not a
        // header.
        for (int i = drawer.receiversList.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            SettingViewHolder holder = (SettingViewHolder) adapter.getView(i, null, drawer.receiversList).getTag();
            // Rows without a visible checkbox, such as group headers and the settings rows, add
            // only their title.
            rows.add(holder.titleView.getText() + (holder.checkBox.getVisibility() == View.VISIBLE ? (holder.checkBox.isChecked() ? " [x]" : " [ ]") : ""));
        }
        return rows;
    }

    private static void tapRow(ScheduleDrawerContainer drawer, String title) {
        ListView list = drawer.receiversList;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Matches by prefix, because group rows end in an arrow character after the title. The
            // first match is clicked with its position as both position and id.
            if (((SettingViewHolder) row.getTag()).titleView.getText().toString().startsWith(title)) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing title fails the test instead of being ignored.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aFolderShownInTheDrawerIsSavedWhenTheDrawerClosesAndShowsSoOnReopening() {
        ScheduleDrawerContainer drawer = openDrawer();
        assertEquals("[Shared calendars \u25B2, Team [x], Project [ ], Ding tasks \u25B2, Standups [x], Calendar settings, Feedback, Help]",
                rows(drawer).toString());

        tapRow(drawer, "Project");
        // Index 2 is Project: the group row is 0 and Team is 1.
        assertEquals("Project [x]", rows(drawer).get(2));
        // Checking a box changes only the row; nothing reaches the server while the drawer is
        // open.
        assertFalse(LocalServer.getInstance().table("calendar_folder_visible").containsKey("f2"));
        drawer.hide();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Hiding the drawer writes the pending change, then empties pendingFolderSettings.
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("calendar_folder_visible").get("f2"));
        assertTrue(drawer.pendingFolderSettings.isEmpty());

        // A fresh drawer reads the saved value back, so Project opens checked.
        assertEquals("Project [x]", rows(openDrawer()).get(2));
    }

    @Test
    public void aGroupFoldsAndUnfoldsItsFolders() {
        ScheduleDrawerContainer drawer = openDrawer();
        tapRow(drawer, "Shared calendars");
        assertEquals("[Shared calendars \u25BC, Ding tasks \u25B2, Standups [x], Calendar settings, Feedback, Help]", rows(drawer).toString());
        tapRow(drawer, "Shared calendars");
        // The second tap lists Team again right below its group row.
        assertEquals("Team [x]", rows(drawer).get(1));
    }

    @Test
    public void aModePickedInTheDrawerBecomesTheSchedulesModeAndIsMarked() {
        ScheduleDrawerContainer drawer = openDrawer();
        // Picking the month mode updates the screen's mode text and moves the marker arrow from
        // day to month. It also selects the month row and closes the drawer.
        drawer.monthView.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        CalendarDrawerActivity screen = (CalendarDrawerActivity) drawer.activity;
        assertEquals("FULL_MONTH", screen.modeText.getText().toString());
        assertEquals(View.VISIBLE, drawer.monthArrow.getVisibility());
        assertEquals(View.GONE, drawer.dayArrow.getVisibility());
        assertTrue(drawer.monthView.isSelected());
        assertFalse(drawer.isShowing());
    }

    @Test
    public void theSettingsRowClosesTheDrawerAndOpensTheSettingsPage() {
        ScheduleDrawerContainer drawer = openDrawer();
        tapRow(drawer, "Calendar settings");
        // The drawer closes before the settings page intent is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(drawer.isShowing());
        android.content.Intent page = org.robolectric.Shadows.shadowOf(drawer.activity).getNextStartedActivity();
        assertEquals("/calendar/setting.html", page.getData().toString());
    }

    @Test
    public void showingTheMailCalendarWithoutAMailboxOpensTheMailSignIn() {
        // A mail folder that is not shown; setup registers no mailbox, so showing it starts the
        // mail list screen instead.
        LocalServer.getInstance().table("calendar_folders").put("m1", new CalendarFolder("m1", "Work mailbox", FolderType.ALI_MAIL, false));
        ScheduleDrawerContainer drawer = openDrawer();
        tapRow(drawer, "Work mailbox");
        android.content.Intent page = org.robolectric.Shadows.shadowOf(drawer.activity).getNextStartedActivity();
        assertEquals(com.alibaba.alimei.mail.activity.MultiMailListActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theThreeDayTipShowsOnceOpenedAndTheFeedbackRowClosesTheDrawerForTheCalendarsSurvey() {
        FeedbackDataConfig survey = new FeedbackDataConfig();
        survey.title = "How is the calendar?";
        // The survey config is stored under key "19" before the drawer opens.
        LocalServer.getInstance().table("feedback_config").put("19", survey);
        ScheduleDrawerContainer drawer = openDrawer();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup tips = TipsManager.getInstance().scenario3DayTips;
        // The three-day tip is showing once the drawer is open and the looper has run.
        assertTrue(tips.isShown());
        // Its last child dismisses it: the manager drops its reference and the preference becomes
        // false, so the tip does not come back.
        tips.getChildAt(tips.getChildCount() - 1).performClick();
        assertEquals(null, TipsManager.getInstance().scenario3DayTips);
        assertFalse(PreferenceStore.getBoolean("pref_key_scenario_3_day", true));

        tapRow(drawer, "Feedback");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(drawer.isShowing());
        // The Feedback row closes the drawer and adds a fragment tagged "feedback" to the drawer's
        // activity.
        assertTrue(((CalendarDrawerActivity) drawer.activity).getSupportFragmentManager().findFragmentByTag("feedback") != null);
    }

    @Test
    public void theDrawerReopenedWhileItClosesStaysOpen() {
        ScheduleDrawerContainer drawer = openDrawer();
        // Showing again before the close finishes must leave the drawer open once the 300 ms have
        // run.
        drawer.hide();
        drawer.show();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(drawer.isShowing());
    }
}
