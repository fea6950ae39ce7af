/*
 * Robolectric tests of the detail page's title bar "more" sheet and what each of its rows opens,
 * plus the flutter pages behind the content tabs. Setup reuses the shared record and adds a
 * minutes_task entry from task 7 to m1. Teardown destroys the page, empties the server, drops
 * conversation 4004 and signs out. openMoreMenu clicks the title fragment's more button and
 * gathers every TextView of the latest dialog in depth-first order. tap clicks the row matching a
 * string resource and idles twice. Tests that replace a server handler or hold a table's map
 * change the local server's own state, so each test relies on teardown to undo it.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.detail.share.FlashMinutesShareDialogFragment;
import com.alibaba.dingtalk.flashminutes.detail.speaker.FlashMinutesFliterSpeakerDialogFragment;
import com.alibaba.dingtalk.flashminutes.detail.title.FlashMinutesDetailTitleFragment;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState;
import com.alibaba.dingtalk.flashminutes.engine.translate.IFlashMinutesTranslateService;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flutterimpl.FlutterInterfaceImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.R;

/** The detail page's title bar "more" menu and what its items open, and the page's default tabs. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesDetailMenuTest {

    private FragmentActivity page;

    @Before
    public void storeMinutes() {
        FlashMinutesDetailActivityTest.storeRecord();
        // Maps task id 7 back to uuid m1, for server calls that are keyed by the task.
        LocalServer.getInstance().table("minutes_task").put(7L, "m1");
    }

    @After
    public void reset() {
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        // This class empties the server after each test as well, so tables a test filled do not
        // reach the next one.
        LocalServer.getInstance().reset();
        // The share test puts conversation 4004 into a static table, and removing it here keeps it
        // out of later tests.
        com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().remove("4004");
        UserContext.getInstance().saveProfileExtension(null);
    }

    private FragmentActivity openDetail() {
        page = (FragmentActivity) LauncherTest.open("Flash minutes: detail");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private FlashMinutesDetailTitleFragment titleFragment() {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlashMinutesDetailTitleFragment) {
                return (FlashMinutesDetailTitleFragment) fragment;
            }
        }
        // Fails with a clear message instead of a NullPointerException when the page added no
        // title fragment.
        throw new AssertionError("no title fragment");
    }

    /** Taps the title bar's "more" button and returns the rows of the sheet it shows. */
    private List<TextView> openMoreMenu() {
        titleFragment().getView().findViewById(R.id.more_button).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is taken as the latest dialog Robolectric saw, and the assert fails if the
        // click showed none.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        List<TextView> rows = new ArrayList<>();
        collect(sheet.getWindow().getDecorView(), rows);
        return rows;
    }

    /**
     * Depth-first collection in which each TextView, its subclasses such as EditText included, is
     * kept. Only ViewGroups are descended into. Sheet titles and buttons are collected along with
     * rows.
     */
    private static void collect(View view, List<TextView> rows) {
        if (view instanceof TextView) {
            rows.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static List<String> texts(List<TextView> rows) {
        List<String> texts = new ArrayList<>();
        for (TextView row : rows) {
            texts.add(row.getText().toString());
        }
        return texts;
    }

    /**
     * text is a string resource id. The first row whose text equals it exactly is clicked. If none
     * matches, the error lists every row that was read.
     */
    private void tap(List<TextView> rows, int text) {
        String wanted = page.getString(text);
        for (TextView row : rows) {
            if (wanted.equals(row.getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(wanted + " not in " + texts(rows));
    }

    @Test
    public void theMoreButtonShowsTheDefaultItemsInTheirFixedOrder() {
        openDetail();

        List<TextView> sheet = openMoreMenu();
        List<String> rows = texts(sheet);

        // Eight texts: the sheet's title first, then the six actions, then cancel. This fixes both
        // which items the default reader sees and their order.
        assertEquals(Arrays.asList(
                page.getString(R.string.td_more_actions),
                page.getString(R.string.share),
                page.getString(R.string.dt_flash_minutes_export_dingding_doc),
                page.getString(R.string.dt_common_rename),
                page.getString(R.string.dt_flash_minutes_fliter_speaker_title),
                page.getString(R.string.dt_flash_minutes_translate_title),
                page.getString(R.string.dt_common_delete),
                page.getString(R.string.cancel)), rows);
        // the cancel row only closes the sheet
        tap(sheet, R.string.cancel);
        // After cancel, no fragment remains under the builder's class name, which is the tag the
        // sheet is found by.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag(DtBottomSheetDialogFragment.Builder.class.getName()) == null);
    }

    @Test
    public void translateLoadsTheLanguagesAndShowsThePicker() {
        MinutesLanguageModel english = new MinutesLanguageModel();
        english.langKey = "en";
        english.langText = "English";
        // Languages are stored under the key "all". The test with no entry here gets no picker.
        LocalServer.getInstance().table("minutes_languages").put("all", Arrays.asList(english));
        openDetail();

        tap(openMoreMenu(), R.string.dt_flash_minutes_translate_title);

        List<String> picker = texts(openLatestDialogRows());
        assertTrue(picker.toString(), picker.contains("English"));
        // The picker shows both its title and the English row.
        assertTrue(picker.toString(), picker.contains(page.getString(R.string.dt_flash_minutes_support_language_dialog_title)));
    }

    private static List<TextView> openLatestDialogRows() {
        List<TextView> rows = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows);
        return rows;
    }

    @Test
    public void filterBySpeakerOpensTheSpeakerDialog() {
        openDetail();

        tap(openMoreMenu(), R.string.dt_flash_minutes_fliter_speaker_title);

        // The speaker dialog is added to the title fragment's child manager, tagged with its
        // class's simple name.
        Fragment dialog = titleFragment().getChildFragmentManager().findFragmentByTag("FlashMinutesFliterSpeakerDialogFragment");
        assertTrue(String.valueOf(dialog), dialog instanceof FlashMinutesFliterSpeakerDialogFragment);
    }

    private static MinutesParagraphModel paragraphOf(long uuid, String uid, String text) {
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = uuid;
        paragraph.uid = uid;
        paragraph.paragraph = text;
        return paragraph;
    }

    /** Lays a list out on a phone's screen and gives the texts of its rows that show (a filtered-out row has no height). */
    private static List<String> shownRows(androidx.recyclerview.widget.RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // A row counts only when it has the text view and a height above 0, so rows collapsed
            // by a filter drop out.
            if (text != null && list.getChildAt(i).getHeight() > 0) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void pickingASpeakerInTheSpeakerDialogNarrowsTheTranscriptToThem() {
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Arrays.asList(
                paragraphOf(5L, "2002", "Budget is approved"), paragraphOf(6L, "3003", "Hiring waits")));
        com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel wang = new com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel();
        wang.uid = "3003";
        wang.nickName = "Wang Wu";
        com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel li = new com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel();
        li.uid = "2002";
        li.nickName = "Li Si";
        // The dialog lists speakers in this stored order, so Wang Wu (3003) is its first row.
        LocalServer.getInstance().table("minutes_speakers").put("m1", Arrays.asList(wang, li));
        openDetail();
        androidx.recyclerview.widget.RecyclerView transcript = page.findViewById(R.id.word_record_list_view);
        assertTrue(shownRows(transcript, R.id.tv_paragraph).toString(), shownRows(transcript, R.id.tv_paragraph).contains("Budget is approved"));

        tap(openMoreMenu(), R.string.dt_flash_minutes_fliter_speaker_title);
        View sheet = ((FlashMinutesFliterSpeakerDialogFragment) titleFragment().getChildFragmentManager()
                .findFragmentByTag("FlashMinutesFliterSpeakerDialogFragment")).getDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView speakers = sheet.findViewById(R.id.speaker_listview);
        assertEquals(Arrays.asList("Wang Wu", "Li Si"), shownRows(speakers, R.id.tv_nick));
        // Picking the first row and confirming with tv_sure leaves only 3003's paragraph in the
        // transcript.
        speakers.getChildAt(0).findViewById(R.id.speaker_item_container).performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("Hiring waits"), shownRows(transcript, R.id.tv_paragraph));
    }

    @Test
    public void shareAsksForThePermissionPanelThenShowsTheShareDialog() {
        openDetail();

        tap(openMoreMenu(), R.string.share);

        // The share dialog is added to the activity's manager under the tag
        // "FlashMinutesDetailTitleFragment", not its own class name.
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("FlashMinutesDetailTitleFragment");
        assertTrue(String.valueOf(dialog), dialog instanceof FlashMinutesShareDialogFragment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shareAnsweredWithNothingSaysTheRequestFailed() throws Exception {
        openDetail();
        // The private methods map is read by reflection to keep the registered getPermissionInfo
        // handler, so the finally block can put it back even if tap throws.
        java.lang.reflect.Field field = LocalServer.class.getDeclaredField("methods");
        field.setAccessible(true);
        LocalServer.Method panel = ((java.util.Map<String, LocalServer.Method>) field.get(LocalServer.getInstance()))
                .get("FlashMinutesIService.getPermissionInfo");
        // A handler that answers null stands for an empty reply from the permission call.
        LocalServer.getInstance().register("FlashMinutesIService", "getPermissionInfo", (s, args) -> null);
        try {
            tap(openMoreMenu(), R.string.share);
        } finally {
            LocalServer.getInstance().register("FlashMinutesIService", "getPermissionInfo", panel);
        }

        assertEquals(page.getString(R.string.dt_flash_minutes_request_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the empty reply only the request-failed toast appears, and no share dialog is
        // added.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("FlashMinutesDetailTitleFragment"));
    }

    /**
     * Returns the first RecyclerView found depth-first, or null when the tree holds none.
     */
    private static androidx.recyclerview.widget.RecyclerView listIn(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void sharingToAConversationWithoutRightsLetsTheSetPermissionSheetGiveItEditRights() {
        // the signed-in user 1001 may edit (policy 1); conversation 4004 has no rights yet
        java.util.Map<Object, Long> rights = new java.util.LinkedHashMap<>();
        // Policy 1 for 1001 lets the signed-in reader share. The same map object is stored in the
        // server, so what the server writes is visible here.
        rights.put(1001L, 1L);
        LocalServer.getInstance().table("minutes_policies").put(7L, rights);
        com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().put("4004",
                new com.alibaba.wukong.im.conversation.ConversationImpl("4004", 2));
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        // The share sheet needs the record's share URL and org to offer its share functions.
        record.shareUrl = "http://localhost/m1";
        record.orgId = 100L;
        openDetail();
        tap(openMoreMenu(), R.string.share);
        View shareSheet = ((FlashMinutesShareDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("FlashMinutesDetailTitleFragment")).getDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView functions = listIn(shareSheet);
        // Laying the sheet's list out binds its rows, so getChildAt(0), the in-app share, exists.
        functions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        functions.layout(0, 0, 1080, 1920);

        // the in-app share opens the conversation picker, which answers with the picked conversation
        functions.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // This broadcast plays the conversation picker's answer, naming 4004 as the picked
        // conversation.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page).sendBroadcast(
                new android.content.Intent("com.workapp.conversation.FORWARD").putExtra("conversation_id", "4004"));
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        // The set-permission sheet is tagged "ShareFunctionDingtalkInner" in the activity's
        // manager.
        Fragment setPermission = page.getSupportFragmentManager().findFragmentByTag("ShareFunctionDingtalkInner");
        assertTrue(String.valueOf(setPermission), setPermission instanceof com.alibaba.dingtalk.flashminutes.detail.share.FlashMinutesSetPermissionDialogFragment);
        View sheet = ((androidx.fragment.app.DialogFragment) setPermission).getDialog().getWindow().getDecorView();
        ((ViewGroup) sheet.findViewById(R.id.choice_layout)).getChildAt(0).performClick();
        // The first choice is picked, then sent. The send writes the conversation's policy into
        // the rights map.
        sheet.findViewById(R.id.button_send).performClick();
        // The assertion below reads the same map the test stored, so the value for 4004 is the one
        // the send wrote.
        ShadowLooper.idleMainLooper();

        // edit is policy 2
        assertEquals(Long.valueOf(2L), rights.get(4004L));
    }

    @Test
    public void aVideoRecordGetsTheTranscriptSummaryAndChapterTabs() {
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        record.mediaType = "video";
        openDetail();

        // The pager has four pages. Two of the fragments in the manager are flutter pages, summary
        // then chapters, found in the manager's fragment order.
        ViewPager pager = page.findViewById(R.id.viewpager_content_view);
        List<String> flutterPages = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlutterInterfaceImpl.FlutterPageFragment) {
                // Each flutter page carries its route in the "url" argument, and the f_page query
                // parameter names the page.
                flutterPages.add(fragment.getArguments().getString("url"));
            }
        }
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(flutterPages.toString(), 2, flutterPages.size());
        assertTrue(flutterPages.toString(), flutterPages.get(0).contains("f_page=flash_minutes_intelligent_meeting_minutes"));
        assertTrue(flutterPages.toString(), flutterPages.get(1).contains("f_page=flash_minutes_intelligent_chapter"));
    }

    @Test
    public void anAudioRecordEndsItsTabsWithTheNotesPageOfItsMinutes() {
        openDetail();

        List<String> flutterPages = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlutterInterfaceImpl.FlutterPageFragment) {
                flutterPages.add(fragment.getArguments().getString("url"));
            }
        }
        // The last flutter fragment is the notes page. Its f_query, once decoded, must be exactly
        // uuid=m1.
        String notes = flutterPages.get(flutterPages.size() - 1);
        assertTrue(flutterPages.toString(), notes.contains("f_page=flash_minutes_note"));
        assertTrue(notes, Uri.decode(Uri.parse(notes).getQueryParameter("f_query")).equals("uuid=m1"));
    }

    /**
     * The uuid is fixed at 5, so an original paragraph and its translation built here share a uuid
     * and start time.
     */
    private static MinutesParagraphModel paragraph(String text) {
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = 5L;
        paragraph.startTime = 1200L;
        paragraph.paragraph = text;
        return paragraph;
    }

    @Test
    public void pickingALanguageEntersTranslateModeAndTheMenuThenOffersToLeaveIt() {
        MinutesLanguageModel english = new MinutesLanguageModel();
        english.langKey = "en";
        english.langText = "English";
        LocalServer.getInstance().table("minutes_languages").put("all", Arrays.asList(english));
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.singletonList(paragraph("Das Budget steht")));
        // Translations are keyed by the task id and the language key joined with a colon.
        LocalServer.getInstance().table("minutes_paragraph_translations").put("7:en", Collections.singletonList(paragraph("Budget is approved")));
        // the keywords are translated first (this record has none), then the paragraphs
        LocalServer.getInstance().table("minutes_keyword_translations").put("7:en", Collections.emptyList());
        openDetail();
        tap(openMoreMenu(), R.string.dt_flash_minutes_translate_title);

        List<TextView> picker = openLatestDialogRows();
        // Clicks every row whose text reads English. Here that is the single language row.
        for (TextView row : picker) {
            if ("English".equals(row.getText().toString())) {
                row.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        // The service getter is spelled getTranslateSertvice on the engine's minutes.
        IFlashMinutesTranslateService translate = FlashMinutesEngine.getInstance().getFlashMinutes().getTranslateSertvice();
        assertEquals(FlashMinutesTranslateState.TranslateSuccess, translate.getTranslateState());
        assertTrue(translate.isTranslateMode());
        assertEquals("en", translate.getCurrentLanguage().langKey);

        // In translate mode the sheet offers an exit row in place of translate, and tapping it
        // clears both the mode and the current language.
        tap(openMoreMenu(), R.string.dt_flash_minutes_exit_translate_mode);

        assertFalse(translate.isTranslateMode());
        assertNull(translate.getCurrentLanguage());
    }

    @Test
    public void renameSendsTheNewTitleAndTheTitleBarShowsIt() {
        // only the record's creator may rename it
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).creatorUid = "1001";
        openDetail();
        tap(openMoreMenu(), R.string.dt_common_rename);

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        for (TextView view : openLatestDialogRows()) {
            // The dialog's EditText starts with the current title, and the test replaces it before
            // confirming.
            if (view instanceof EditText) {
                assertEquals("Weekly sync", view.getText().toString());
                view.setText("Budget review");
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        // The rename reaches the server's record and the title bar alike.
        assertEquals("Budget review", ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).title);
        assertEquals("Budget review", ((TextView) titleFragment().getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void deleteAsksThenTheCreatorsRecordLeavesTheServerAndThePageCloses() {
        // only the record's creator may delete it
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).creatorUid = "1001";
        openDetail();
        tap(openMoreMenu(), R.string.dt_common_delete);

        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms deletion of the creator's record.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        // Confirming removes m1 from the server and finishes the page.
        assertNull(LocalServer.getInstance().table("minutes").get("m1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void translateWithNoLanguagesOnTheServerOpensNoPicker() {
        openDetail();

        tap(openMoreMenu(), R.string.dt_flash_minutes_translate_title);

        // With no language entry on the server, no sheet is added and the language list stays
        // null.
        assertNull(page.getSupportFragmentManager().findFragmentByTag(DtBottomSheetDialogFragment.Builder.class.getName()));
        assertNull(FlashMinutesEngine.getInstance().getFlashMinutes().getTranslateSertvice().getLanguageList());
    }
}
