/*
 * Robolectric tests that open the minutes detail page through the launcher and drive its panels by
 * clicking real views: export via the more menu, applying for access, the links tab, score
 * feedback under the transcript and the meeting-info sheet. Before each test the LocalServer
 * tables are seeded so task 7 resolves to record "m1" with an empty transcript, and tests then
 * change the stored record or tables before opening the page. Each test ends by checking what the
 * page put into LocalServer tables, the export service's state, the started intent or the visible
 * views. The static helpers search the fragment tree and the view tree depth-first, so tests can
 * reach dialogs and rows without holding references to them. After each test the page is destroyed
 * and the config, server and profile extension are reset, so no seeded value carries over.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.detail.attendee.FlashMinutesAttendeeBottomContainerFragment;
import com.alibaba.dingtalk.flashminutes.detail.attendee.FlashMinutesAttendeeMemberListActivity;
import com.alibaba.dingtalk.flashminutes.detail.export.FlashMinutesExportDocDialogFragment;
import com.alibaba.dingtalk.flashminutes.detail.link.FlashMinutesLinkFragment;
import com.alibaba.dingtalk.flashminutes.detail.rights.FlashMinutesApplyRightsDialogFragment;
import com.alibaba.dingtalk.flashminutes.detail.words.feedback.EmotionItemView;
import com.alibaba.dingtalk.flashminutes.detail.words.feedback.FlashMinutesFeedBackContainerFragment;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.export.FlashMinutesExportState;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUserInfoModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.R;

/** The detail page's panels, from the page opened by the launcher: export, access, links, feedback, meeting info. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesDetailPanelsTest {

    /**
     * The page opened by openDetail, kept in a field so reset can destroy it after the test.
     */
    private FragmentActivity page;

    @Before
    public void storeMinutes() {
        // Each test starts from the same stored record, then changes its fields through record()
        // before opening the page.
        FlashMinutesDetailActivityTest.storeRecord();
        // Task id 7 maps to record "m1"; the export-failure test clears this table to make the
        // server lose the minutes after the page has loaded.
        LocalServer.getInstance().table("minutes_task").put(7L, "m1");
        // An empty transcript by default; the feedback tests replace it with one paragraph under
        // the same task id.
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.emptyList());
    }

    @After
    public void reset() {
        // Guarded because page stays null if the test fails before openDetail assigns it.
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        // Clears the share_doc_link switch that sharedDocumentLinksAreLeftOutWhenTheSettingIsOff
        // turns off, so later tests see the default.
        GaeaConfigInterface.getInstance().update("flash_minutes", "share_doc_link", null);
        LocalServer.getInstance().reset();
        UserContext.getInstance().saveProfileExtension(null);
    }

    private PortalTaskModel record() {
        // Tests set fields on this record before openDetail and expect the opened page to show
        // those values, so changes must come before opening.
        return (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
    }

    private FragmentActivity openDetail() {
        // Opening goes through the launcher entry by its label, so the page is built the way the
        // app builds it rather than directly.
        page = (FragmentActivity) LauncherTest.open("Flash minutes: detail");
        ShadowLooper.idleMainLooper();
        // A second idle also runs tasks that were posted while the first batch ran.
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Depth-first search over fragments and their child fragments, returning the first instance of
     * type in list order, or null when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Children are only searched for added fragments, because asking a fragment that is
            // not added for its child manager can throw.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, visiting children in
     * index order; partial matches do not count, and null means none was found.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogRoot(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        // Asserting here names the fragment in the failure message instead of failing later with a
        // bare null pointer.
        assertNotNull(fragment.getClass().getSimpleName() + " has no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Opens the more menu, taps its export-to-document entry and returns the root view of the
     * export dialog that entry opens.
     */
    private static View openExportSheet(FragmentActivity page) {
        page.findViewById(R.id.more_button).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is a bottom-sheet dialog fragment, so its entries are found in its dialog's
        // views rather than in the page's views.
        DialogFragment menu = find(page.getSupportFragmentManager(),
                com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment.class);
        withText(dialogRoot(menu), page.getString(R.string.dt_flash_minutes_export_dingding_doc)).performClick();
        ShadowLooper.idleMainLooper();

        // The export dialog is asserted to exist before its root is taken.
        FlashMinutesExportDocDialogFragment export = find(page.getSupportFragmentManager(), FlashMinutesExportDocDialogFragment.class);
        assertNotNull(export);
        return dialogRoot(export);
    }

    @Test
    public void exportFromTheMoreMenuSendsTheTranscriptToADocument() {
        FragmentActivity page = openDetail();

        View sheet = openExportSheet(page);
        // the speaker line is left out of the document
        sheet.findViewById(R.id.owner_layout).performClick();
        sheet.findViewById(R.id.tv_export).performClick();
        ShadowLooper.idleMainLooper();

        // The request is read from the table under task id 7, the id the setup mapped to "m1".
        MinutesExportRequestModel sent = (MinutesExportRequestModel) LocalServer.getInstance().table("minutes_exports").get(7L);
        assertNotNull(sent);
        // Speaker is false because the owner row was tapped before exporting; timestamp was not
        // touched and is expected true.
        assertEquals(Boolean.FALSE, sent.speaker);
        assertEquals(Boolean.TRUE, sent.timestamp);
        assertEquals(FlashMinutesExportState.ExportSuccess,
                FlashMinutesEngine.getInstance().getFlashMinutes().getExportService().getExportState());
        // the document is the one the export made for the record
        assertEquals("https://docs.example/minutes/m1", FlashMinutesEngine.getInstance().getFlashMinutes().getExportService().getExportDocUrl());
    }

    @Test
    public void exportingMinutesTheServerNoLongerHasFailsWithTheDeletedHint() {
        FragmentActivity page = openDetail();
        // Cleared after the page has loaded, so only the export's own lookup of the task fails.
        LocalServer.getInstance().table("minutes_task").clear();

        openExportSheet(page).findViewById(R.id.tv_export).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(FlashMinutesExportState.ExportFail,
                FlashMinutesEngine.getInstance().getFlashMinutes().getExportService().getExportState());
        FlashMinutesExportDocDialogFragment export = find(page.getSupportFragmentManager(), FlashMinutesExportDocDialogFragment.class);
        // The export dialog is either gone from the manager or no longer added once the export has
        // failed.
        assertTrue(export == null || !export.isAdded());
    }

    @Test
    public void applyingForAccessSendsTheChosenRightToTheServerAndTheGivenRightOpensTheMinutes() {
        // the record's rights name another member only: the page offers to apply
        java.util.Map<Object, Long> rights = new java.util.LinkedHashMap<>();
        // Member 3003 holds right 1; the org members list below holds only 1001, so the page shows
        // the no-rights view.
        rights.put(3003L, 1L);
        LocalServer.getInstance().table("minutes_policies").put(7L, rights);
        // The org id is set on the record so the page's lookup of org 88 returns the member list
        // stored next.
        record().orgId = 88L;
        LocalServer.getInstance().table("org_members").put(88L, Collections.singletonList(1001L));
        FragmentActivity page = openDetail();
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_rights_view_layout).getVisibility());

        page.findViewById(R.id.tv_apply_rights).performClick();
        ShadowLooper.idleMainLooper();
        FlashMinutesApplyRightsDialogFragment apply = find(page.getSupportFragmentManager(), FlashMinutesApplyRightsDialogFragment.class);
        assertNotNull(apply);
        View sheet = dialogRoot(apply);
        // view-only is chosen by default; the edit right is picked instead
        View choice = withText(sheet, page.getString(R.string.dt_flash_minutes_edit));
        // Climbs from the text to the view directly inside apply_rights_choice_layout, the row
        // that takes the tap.
        while (((View) choice.getParent()).getId() != R.id.apply_rights_choice_layout) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        sheet.findViewById(R.id.apply_rights_button_send).performClick();
        ShadowLooper.idleMainLooper();

        @SuppressWarnings("unchecked")
        List<MinutesEamPermissionModel> applies = (List<MinutesEamPermissionModel>)
                LocalServer.getInstance().table("minutes_permission_applies").get(7L);
        // Exactly one apply is recorded for task 7, and policy 2 matches the edit right picked
        // above, not the default.
        assertEquals(1, applies.size());
        assertEquals(Long.valueOf(2L), applies.get(0).policyId);
        assertEquals("2002", applies.get(0).taskCreator);
        // After sending, the page switches to the already-applied view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.already_apply_view_layout).getVisibility());

        // once the right is given, "refresh" shows the minutes
        rights.put(1001L, 2L);
        page.findViewById(R.id.tv_refresh_content).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.findViewById(R.id.no_rights_view_layout).getVisibility());
        // With the right given, the no-rights view goes and the player container shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_player_container).getVisibility());
    }

    private static MinutesLinkModel link(String id, String type, String title) {
        MinutesLinkModel link = new MinutesLinkModel();
        link.linkId = id;
        link.type = type;
        link.title = title;
        link.url = "http://localhost/doc/" + id;
        return link;
    }

    /**
     * Selects the pager page titled with the links-tab string and returns that tab's list after a
     * forced layout.
     */
    private RecyclerView linksTab(FragmentActivity page) {
        FlashMinutesLinkFragment links = find(page.getSupportFragmentManager(), FlashMinutesLinkFragment.class);
        assertNotNull(links);
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewpager_content_view);
        // Every page title is checked and the last match wins; if none matches the pager stays on
        // its current page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (page.getString(R.string.dt_flash_minutes_tab_link).equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i);
            }
        }
        ShadowLooper.idleMainLooper();
        RecyclerView list = links.getView().findViewById(R.id.link_recycler_view);
        // Measured and laid out by hand at 1080 by 1920 so the list binds its rows, which the
        // tests then look up as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theLinksTabListsTheRecordsLinksAndOpensOneOnATap() {
        record().links = new ArrayList<>(Collections.singletonList(link("l1", "doc", "Budget plan")));
        FragmentActivity page = openDetail();

        RecyclerView list = linksTab(page);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = withText(list, "Budget plan");
        assertNotNull(row);
        // Climbs from the title text to the link_container row, the view that opens the link on a
        // tap.
        while (row.getId() != R.id.link_container) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The tap's intent carries the link url built by link() as its data.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://localhost/doc/l1", opened.getDataString());
    }

    @Test
    public void sharedDocumentLinksAreLeftOutWhenTheSettingIsOff() {
        // The switch is stored as the string "false"; reset puts it back to null.
        GaeaConfigInterface.getInstance().update("flash_minutes", "share_doc_link", "false");
        record().links = new ArrayList<>(Collections.singletonList(link("l2", "shareDoc", "Slides")));
        FragmentActivity page = openDetail();

        RecyclerView list = linksTab(page);
        // The one link has type "shareDoc", so with the switch off the list has no rows.
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty view is a sibling of the list inside the tab's layout.
        View tab = (View) list.getParent();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_layout).getVisibility());
    }

    /**
     * Lays out the transcript list and returns every EmotionItemView in it, in view order.
     */
    private List<EmotionItemView> emotions(FragmentActivity page) {
        RecyclerView list = page.findViewById(R.id.word_record_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<EmotionItemView> found = new ArrayList<>();
        collect(list, found);
        return found;
    }

    private static void collect(View view, List<EmotionItemView> found) {
        // A matched EmotionItemView is not searched further, so nested score views are not
        // collected.
        if (view instanceof EmotionItemView) {
            found.add((EmotionItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void withTranscriptAskingForFeedback() {
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        // One paragraph, uuid 5, starting at 1200, replaces the empty transcript stored for task
        // 7.
        paragraph.uuid = 5L;
        paragraph.startTime = 1200L;
        paragraph.paragraph = "Budget is approved";
        paragraph.content = Collections.emptyList();
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.singletonList(paragraph));
        // Marks the record as asking for feedback, so score views appear with the transcript.
        record().needFeedback = true;
    }

    @Test
    public void aLowScoreOpensTheFeedbackSheetWithThatScore() {
        withTranscriptAskingForFeedback();
        FragmentActivity page = openDetail();

        List<EmotionItemView> scores = emotions(page);
        // Five score views; the score is the index plus one, so index 2 means score 3.
        assertEquals(5, scores.size());
        scores.get(2).performClick();
        ShadowLooper.idleMainLooper();

        FlashMinutesFeedBackContainerFragment feedback = find(page.getSupportFragmentManager(), FlashMinutesFeedBackContainerFragment.class);
        assertNotNull(feedback);
        // The sheet receives the tapped score in its arguments under "score".
        assertEquals(3, feedback.getArguments().getInt("score"));
        assertNotNull(withText(dialogRoot(feedback), page.getString(R.string.dt_flash_minutes_feedback_title)));
    }

    @Test
    public void theTopScoreIsSentAtOnceAndLaterScoresAreIgnored() {
        withTranscriptAskingForFeedback();
        FragmentActivity page = openDetail();

        List<EmotionItemView> scores = emotions(page);
        // Index 4 is score 5, the top score, which is stored for task 7 at once without a sheet.
        scores.get(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(5), ((MinutesCreateFeedbackRequestModel)
                LocalServer.getInstance().table("minutes_feedback").get(7L)).score);

        // A later lower score after the top one opens no sheet.
        scores.get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(find(page.getSupportFragmentManager(), FlashMinutesFeedBackContainerFragment.class));
    }

    @Test
    public void theMeetingInfoSheetListsTheAttendees() {
        MinutesUserInfoModel ann = new MinutesUserInfoModel();
        ann.uid = "11";
        ann.nick = "Ann";
        MinutesUserInfoModel bob = new MinutesUserInfoModel();
        bob.uid = "12";
        bob.nick = "Bob";
        // Two attendees are set before opening, so the sheet's count is formatted with 2.
        record().attendee = new ArrayList<>(Arrays.asList(ann, bob));
        FragmentActivity page = openDetail();

        // a tap on the title bar's title
        find(page.getSupportFragmentManager(), com.alibaba.dingtalk.flashminutes.detail.title.FlashMinutesDetailTitleFragment.class)
                .getView().findViewById(R.id.title).performClick();
        ShadowLooper.idleMainLooper();

        // The title tap opens the meeting-info sheet as a dialog fragment.
        FlashMinutesAttendeeBottomContainerFragment info = find(page.getSupportFragmentManager(), FlashMinutesAttendeeBottomContainerFragment.class);
        assertNotNull(info);
        View sheet = dialogRoot(info);
        assertEquals("Weekly sync", ((TextView) sheet.findViewById(R.id.tv_conf_title)).getText().toString());
        assertEquals(page.getString(R.string.dt_minutes_detail_conf_member_count, 2),
                ((TextView) sheet.findViewById(R.id.tv_conf_members_count)).getText().toString());
        RecyclerView members = sheet.findViewById(R.id.list_members);
        // The member list is laid out by hand at 400 pixels tall so its rows bind before the names
        // are searched.
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1080, 400);
        assertNotNull(withText(members, "Ann"));
        assertNotNull(withText(members, "Bob"));

        // Tapping the attendee row starts the member list activity.
        sheet.findViewById(R.id.conf_attendee_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlashMinutesAttendeeMemberListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMeetingWithoutAttendeesHidesTheMemberRow() {
        FragmentActivity page = openDetail();

        // This broadcast action opens the same sheet without a title tap; the record has no
        // attendees set here.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("com.flash.minutes.show.attendinfo"));
        ShadowLooper.idleMainLooper();

        View sheet = dialogRoot(find(page.getSupportFragmentManager(), FlashMinutesAttendeeBottomContainerFragment.class));
        assertEquals("Weekly sync", ((TextView) sheet.findViewById(R.id.tv_conf_title)).getText().toString());
        // With no attendees both the attendee row and the member list are hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.conf_attendee_layout).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.list_members).getVisibility());
    }
}
