/*
 * Tests the detail presenter against DetailView, an activity that appends one string for each view
 * callback, so each test can compare the exact order of calls. Each test resets LocalServer,
 * builds a fresh activity and presenter, seeds the "minutes" table when it needs a record, calls
 * loadDetail and idles the main looper so the server replies are handled. Later calls such as
 * searching, saving and ending act on the task loaded first. Tear-down destroys the presenter,
 * which unloads the engine.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSentenceModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The detail presenter: it loads the record into the engine, shows the engine's states on its view and runs the detail's server calls. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesDetailPresenterTest {

    /** The detail screen as the presenter sees it: it notes what it is told to show. */
    public static class DetailView extends DingtalkBaseActivity implements FlashMinutesDetailView {
        /**
         * Callback names in the order the presenter made them; tests compare whole lists, so an
         * extra or reordered call fails them.
         */
        final List<String> shown = new ArrayList<>();
        /**
         * The last search reply; a test sets it to null before a second search to prove the
         * callback ran again.
         */
        MinutesSearchParagraphResponseModel searched;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the base activity is created under an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override public void showAlreadyNoticeToast() { shown.add("alreadyNotice"); }
        /**
         * Recorded as "storageSaved": the presenter hides the expired-storage notice after a save
         * works.
         */
        @Override public void hideStorageExpired() { shown.add("storageSaved"); }
        @Override public void onAttendeesLoaded(List<? extends MinutesEamUserModel> result) { shown.add("attendees " + result.size()); }
        @Override public void onKeyWordsSearched(String keyword, MinutesSearchParagraphResponseModel model) { searched = model; shown.add("searched " + keyword); }
        @Override public void showViolation() { shown.add("violation"); }
        @Override public void showLoading() { shown.add("loading"); }
        /**
         * Recorded as "loaded": the presenter calls this once the record has been loaded.
         */
        @Override public void refreshMinutesStatus() { shown.add("loaded"); }
        @Override public void showLoadFailed() { shown.add("failed"); }
        @Override public void showDeletedView() { shown.add("deleted"); }
    }

    private DetailView view;
    private FlashMinutesDetailPresenter<DetailView> presenter;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        view = Robolectric.buildActivity(DetailView.class).setup().get();
        // A fresh presenter per test, tied to the new activity.
        presenter = new FlashMinutesDetailPresenter<>(view);
    }

    @After
    public void tearDown() {
        presenter.destroy();
    }

    /**
     * Record "m1" with task 7 and org 3; org 3 is the key the storage tests use for the full-org
     * and admin tables.
     */
    private void storeRecord() {
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.taskId = 7L;
        record.orgId = 3L;
        record.bizType = FlashMinutesBizType.Meeting.getType();
        LocalServer.getInstance().table("minutes").put("m1", record);
    }

    private void load() {
        // Only "m1" is tied to the stored record here; the other arguments are the same in every
        // test.
        presenter.loadDetail(new FlashMinutesDetailParams(null, "m1", false, "", "list", false));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsTheRecordAndShowsItThenUnloadsItOnDestroy() {
        storeRecord();
        load();
        // A stored record gives the loading callback, then the loaded one, and nothing else.
        assertEquals(Arrays.asList("loading", "loaded"), view.shown);

        List<FlashMinutesEngine.FlashMinutesState> states = new ArrayList<>();
        // Added after loading, so only the state change made by destroy is recorded.
        FlashMinutesEngine.OnEngineStateChangeListener listener = (oldState, newState) -> states.add(newState);
        FlashMinutesEngine.getInstance().addOnStateListener(listener);
        presenter.destroy();
        FlashMinutesEngine.getInstance().removeOnStateListener(listener);
        // Destroy moves the engine back to Init exactly once and makes no further view call.
        assertEquals(Collections.singletonList(FlashMinutesEngine.FlashMinutesState.Init), states);
        assertEquals(Arrays.asList("loading", "loaded"), view.shown);
    }

    @Test
    public void aRecordTheServerDoesNotHaveShowsTheDeletedView() {
        // With no record stored, loading ends in the deleted view instead of failing.
        load();
        assertEquals(Arrays.asList("loading", "deleted"), view.shown);
    }

    @Test
    public void searchFindsTheParagraphsOfTheLoadedTask() {
        storeRecord();
        // One word at 1200 inside one sentence inside paragraph 5 gives the search its only hit.
        MinutesWordModel word = new MinutesWordModel();
        word.word = "budget";
        word.startTime = 1200;
        MinutesSentenceModel sentence = new MinutesSentenceModel();
        sentence.words = Collections.singletonList(word);
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = 5L;
        paragraph.content = Collections.singletonList(sentence);
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.singletonList(paragraph));
        load();

        presenter.searchKeyWords("budget");
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.searched.data.size());
        // The hit carries the word's start time, 1200.
        assertEquals(Long.valueOf(1200), view.searched.data.get(0).wordStartTime);

        view.searched = null;
        presenter.searchKeyWords("nothing");
        ShadowLooper.idleMainLooper();
        // A word with no match still replies, with empty data rather than no reply.
        assertEquals(0, view.searched.data.size());
    }

    @Test
    public void savingMovesTheRecordOutOfTemporaryStorageUnlessItsOrgIsFull() {
        storeRecord();
        load();
        // Saving marks "m1" as saved on the server and hides the expired notice.
        presenter.saveMinutes();
        ShadowLooper.idleMainLooper();
        assertTrue(view.shown.contains("storageSaved"));
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("minutes_saved").get("m1"));

        view.shown.clear();
        LocalServer.getInstance().table("minutes_saved").clear();
        // With org 3 marked full under this code, saving changes no view and only shows the
        // failure toast.
        LocalServer.getInstance().table("org_storage_full").put(3L, "14000099");
        presenter.saveMinutes();
        ShadowLooper.idleMainLooper();
        assertTrue(view.shown.isEmpty());
        assertEquals(view.getString(unnamed.FlashMinutesStrings.dt_flash_minutes_to_save_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrgWithoutRoomForItsContentNamesTheAdminToAsk() {
        storeRecord();
        // A different full-org code, with an admin stored for org 3, makes the save show a dialog
        // naming that admin.
        LocalServer.getInstance().table("org_storage_full").put(3L, "14000026");
        LocalServer.getInstance().table("org_admin").put(3L, new String[] {"u9", "Ann"});
        load();
        presenter.saveMinutes();
        ShadowLooper.idleMainLooper();
        // Idled twice because the admin lookup follows the save reply.
        ShadowLooper.idleMainLooper();

        com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment dialog = null;
        // Scans the activity's fragments for the alert dialog; the last one found is kept.
        for (androidx.fragment.app.Fragment fragment : view.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment) {
                dialog = (com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment) fragment;
            }
        }
        assertTrue(dialog.builder.message.toString().contains("Ann"));
        assertTrue(view.shown.contains("loaded"));
    }

    @Test
    public void endingTheTaskReloadsTheRecord() {
        storeRecord();
        load();
        view.shown.clear();
        // Ending marks task 7 ended on the server and reloads the record, so loading and loaded
        // appear again after the clear.
        presenter.handleEndMinutes();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("minutes_ended").get(7L));
        assertEquals(Arrays.asList("loading", "loaded"), view.shown);
    }
}
