/*
 * Robolectric tests that open the minutes detail page through the launcher, backed by an in-memory
 * local server, then read its views and the engine's services. Before each test the server holds
 * one record and one paragraph. A test changes those tables before calling openDetail, because the
 * page reads them while it loads. After each test the page is destroyed, the player_v3 setting is
 * cleared and the profile is signed out. The server itself is only emptied by storeRecord at the
 * next start. The helpers lay the transcript list out, or walk the view tree, to read what is
 * shown. storeRecord is public and static so the menu tests can reuse it.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener.VideoPlayState;
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo;
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState;
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSentenceModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.R;

/** The minutes' detail page, opened from the launcher: title, transcript and the player of its recording. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesDetailActivityTest {

    /** Signs user 1001 in and gives the server the record "Weekly sync" (uuid m1, task 7) of another creator. */
    public static void storeRecord() {
        // The signed-in uid 1001 differs from the record's creatorUid 2002, so by default the
        // reader is not the creator. Tests that need creator rights overwrite creatorUid.
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        UserContext.getInstance().saveProfileExtension(profile);
        // Reset comes before any put, so each test starts from this record alone. No @After in
        // this class empties the server.
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.taskId = 7L;
        record.title = "Weekly sync";
        record.bizType = FlashMinutesBizType.Meeting.getType();
        record.creatorUid = "2002";
        // The record is keyed by its uuid "m1", and every later lookup in the tests uses that key.
        LocalServer.getInstance().table("minutes").put("m1", record);
    }

    @Before
    public void storeMinutes() {
        // The paragraphs table below is keyed by the record's taskId 7, not by its uuid.
        storeRecord();

        MinutesWordModel word = new MinutesWordModel();
        word.word = "Budget is approved";
        word.startTime = 1200;
        MinutesSentenceModel sentence = new MinutesSentenceModel();
        sentence.words = Collections.singletonList(word);
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = 5L;
        paragraph.startTime = 1200L;
        paragraph.paragraph = "Budget is approved";
        // Each paragraph holds sentences and each sentence holds words. The transcript row shows
        // the paragraph text, and word marking uses the word's startTime and endTime.
        paragraph.content = Collections.singletonList(sentence);
        // A singletonList cannot be changed, so tests that add paragraphs copy it into a new list
        // first.
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.singletonList(paragraph));
    }

    private Activity page;

    @After
    public void reset() {
        // The page stays null when a test fails before opening it.
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        // Clearing player_v3 undoes the "false" that the v1 player tests set, so the next test
        // gets the default player.
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", null);
        UserContext.getInstance().saveProfileExtension(null);
    }

    private Activity openDetail() {
        page = LauncherTest.open("Flash minutes: detail");
        // The second idle runs work that was posted while the first one ran, such as results of
        // loads started as the page opened.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static String transcript(Activity page) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows. Without
        // it getChildCount is 0. Only rows that fit on that screen are read.
        RecyclerView list = page.findViewById(R.id.word_record_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView paragraph = list.getChildAt(i).findViewById(R.id.tv_paragraph);
            // Rows without a tv_paragraph, such as the header and footer, are skipped.
            if (paragraph != null) {
                text.append(paragraph.getText());
            }
        }
        return text.toString();
    }

    @Test
    public void showsTheMinutesTitleAndTranscript() {
        Activity page = openDetail();

        assertEquals("Weekly sync", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The whole transcript is passed as the failure message, so a miss shows what was read.
        assertTrue(transcript(page), transcript(page).contains("Budget is approved"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_player_container).getVisibility());
    }

    private static java.util.List<String> tabTitles(Activity page) {
        // The tab layout's first child holds one view per tab. Inside each tab, the first child's
        // first child is the title TextView, and the code depends on that nesting.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(R.id.tab_layout_view)).getChildAt(0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.view.ViewGroup indicator = (android.view.ViewGroup) ((android.view.ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            titles.add(((TextView) indicator.getChildAt(0)).getText().toString());
        }
        return titles;
    }

    @Test
    public void anAudioRecordsTabsEachHaveTheirOwnTitle() {
        assertEquals(java.util.Arrays.asList("Transcript", "Summary", "Links", "Notes"), tabTitles(openDetail()));
    }

    /**
     * A mediaType of "video" swaps the Notes tab of an audio record for Chapters, and Chapters
     * comes before Links.
     */
    @Test
    public void aVideoRecordsTabsEachHaveTheirOwnTitle() {
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).mediaType = "video";

        assertEquals(java.util.Arrays.asList("Transcript", "Summary", "Chapters", "Links"), tabTitles(openDetail()));
    }

    @Test
    public void minutesTheServerDoesNotHaveShowTheDeletedView() {
        // With the table emptied, the lookup of m1 finds nothing, even though the profile is
        // signed in.
        LocalServer.getInstance().table("minutes").clear();
        Activity page = openDetail();

        assertEquals(View.VISIBLE, page.findViewById(R.id.deleted_view_layout).getVisibility());
    }

    @Test
    public void minutesThatBreakTheRulesShowTheViolationView() {
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).isPunished = true;
        Activity page = openDetail();

        assertEquals(View.VISIBLE, page.findViewById(R.id.violation_view_layout).getVisibility());
        // A punished record shows only the violation view, and the deleted view stays gone.
        assertEquals(View.GONE, page.findViewById(R.id.deleted_view_layout).getVisibility());
    }

    @Test
    public void anExpiringRecordOffersToSaveItAndSavingHidesTheBanner() {
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        // remainDays 3 is the number in the banner text asserted below.
        record.remainDays = 3;
        // a meeting's minutes (origin 0) can be saved out of temporary storage
        record.originBizType = 0;
        Activity page = openDetail();

        View banner = page.findViewById(R.id.storage_expired_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        CharSequence text = ((TextView) page.findViewById(R.id.tv_content)).getText();
        assertTrue(text.toString(), text.toString().startsWith("The recording expires in 3 days"));
        // The banner text is a Spanned. Its first ClickableSpan is the save link, and clicking it
        // stores true under m1 in minutes_saved.
        ClickableSpan[] save = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        save[0].onClick(page.findViewById(R.id.tv_content));
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("minutes_saved").get("m1"));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void askingToTellTheSpeakersApartWaitsForTheServerThenSaysTheyAreUpdated() {
        Activity page = openDetail();
        IFlashMinutesSpeakerFilterService speakers = FlashMinutesEngine.getInstance().getFlashMinutes().getSpeakerFilterService();

        // Requesting NOT_START makes the page ask the server to separate the speakers, so after
        // one idle the state reads SEPARATING.
        speakers.setSeparateState(FlashMinutesSeparateState.NOT_START);
        ShadowLooper.idleMainLooper();
        assertEquals(FlashMinutesSeparateState.SEPARATING, speakers.getSeparateState());

        LocalServer.getInstance().table("minutes_separate").put("m1", 3);
        // Idling 3 seconds runs delayed tasks that fall due in that time. The following idle runs
        // what they post, which is when SEPARATED and the toast appear.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(FlashMinutesSeparateState.SEPARATED, speakers.getSeparateState());
        assertEquals(page.getString(R.string.dt_flash_minutes_speaker_info_already_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theV1PlayerPlaysAndPausesTheRecording() {
        // "false" selects the v1 player for this page.
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", "false");
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        record.originBizType = 5;
        QueryPlayInfo playInfo = new QueryPlayInfo();
        playInfo.mobileAudioUrl = "http://localhost/m1.m4a";
        playInfo.duration = 90000;
        LocalServer.getInstance().table("minutes_play_info").put("m1", playInfo);

        openDetail();
        ShadowLooper.idleMainLooper();
        // The selected video belongs to the minutes the engine currently holds, which is the one
        // the page opened.
        IFlashMinutesVideo video = FlashMinutesEngine.getInstance().getFlashMinutes().getVideoBundleService().getSelectedVideo();
        assertEquals("http://localhost/m1.m4a", video.getUrl());
        // the player opens the recording paused (no auto play)
        assertEquals(VideoPlayState.Paused, VideoPlayerExposure.getInstance().getVideoState());

        video.start();
        ShadowLooper.idleMainLooper();
        assertEquals(VideoPlayState.Playing, VideoPlayerExposure.getInstance().getVideoState());

        video.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(VideoPlayState.Paused, VideoPlayerExposure.getInstance().getVideoState());
    }

    @Test
    public void whileTheV1PlayerPlaysTheWordBeingSpokenIsMarked() {
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", "false");
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).originBizType = 5;
        // the paragraph and its word are spoken from 1.2 s to 2.5 s
        MinutesParagraphModel paragraph = ((java.util.List<MinutesParagraphModel>) LocalServer.getInstance().table("minutes_paragraphs").get(7L)).get(0);
        paragraph.endTime = 2500L;
        paragraph.uid = "2002";
        paragraph.content.get(0).words.get(0).endTime = 2500;
        QueryPlayInfo playInfo = new QueryPlayInfo();
        playInfo.mobileAudioUrl = "http://localhost/m1.m4a";
        playInfo.duration = 90000;
        LocalServer.getInstance().table("minutes_play_info").put("m1", playInfo);
        openDetail();
        ShadowLooper.idleMainLooper();
        IFlashMinutesVideo video = FlashMinutesEngine.getInstance().getFlashMinutes().getVideoBundleService().getSelectedVideo();
        // Before playback no word is marked, so the current item is null.
        assertEquals(null, FlashMinutesEngine.getInstance().getFlashMinutes().getWordsMarkDataService().getCurrentWordsItem());

        video.start();
        // The 2 second idle is meant to put playback inside the word's 1200 to 2500 span, so that
        // word becomes the current item.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals("Budget is approved", FlashMinutesEngine.getInstance().getFlashMinutes().getWordsMarkDataService().getCurrentWordsItem().word);
    }

    /** Gives task 7 rights for member 3003 only, and the server the admin "Wang Wu" to name. */
    private static void rightsForAnotherMember() {
        // Rights are a map from member id to policy. 1001 is not a key, so the signed-in reader
        // holds no right on task 7.
        java.util.Map<Object, Long> rights = new java.util.LinkedHashMap<>();
        rights.put(3003L, 1L);
        LocalServer.getInstance().table("minutes_policies").put(7L, rights);
        com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel admin = new com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel();
        admin.memberId = 3003L;
        admin.name = "Wang Wu";
        // The permission users for task 7 are what the page lists by name; here that is one admin.
        LocalServer.getInstance().table("minutes_permission_users").put(7L, Collections.singletonList(admin));
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        // orgId 88 and orgName Acme feed the out-of-org tip. Whether the reader is in org 88 is
        // decided by the org_members table.
        record.orgId = 88L;
        record.orgName = "Acme";
    }

    @Test
    public void minutesTheReaderHoldsNoRightOnOfferToApplyInsteadOfTheTranscript() {
        rightsForAnotherMember();
        // Listing 1001 as a member of org 88 puts the reader inside the org, which gives the apply
        // offer. The out-of-org test leaves this out.
        LocalServer.getInstance().table("org_members").put(88L, Collections.singletonList(1001L));
        Activity page = openDetail();

        // Without rights, the engine holds a NoAccessFlashMinutes in place of the full minutes.
        assertTrue(FlashMinutesEngine.getInstance().getFlashMinutes() instanceof com.alibaba.dingtalk.flashminutes.engine.NoAccessFlashMinutes);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_rights_view_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.apply_permission_layout).getVisibility());
        assertEquals("Wang Wu", ((TextView) page.findViewById(R.id.tv_permission_list)).getText().toString());
        assertEquals(page.getString(R.string.dt_flash_minutes_apply_rights), ((TextView) page.findViewById(R.id.tv_apply_rights)).getText().toString());
        // neither the player nor the transcript is built
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.video_player_container)).getChildCount());
        // findViewById returns null because the transcript list is never inflated.
        assertEquals(null, page.findViewById(R.id.word_record_list_view));
    }

    @Test
    public void aReaderOutsideTheRecordsOrgIsToldWhoseItIsAndCanOnlyGoBack() {
        rightsForAnotherMember();
        Activity page = openDetail();

        assertEquals(View.VISIBLE, page.findViewById(R.id.no_rights_view_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.apply_permission_layout).getVisibility());
        assertEquals("These minutes belong to Acme; you are not in it",
                ((TextView) page.findViewById(R.id.tv_out_org_tip)).getText().toString());
        TextView back = page.findViewById(R.id.tv_apply_rights);
        assertEquals("Back", back.getText().toString());
        // In the out-of-org case, the apply button reads Back and clicking it finishes the page.
        back.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the argument exactly. It returns
     * null when nothing matches, so a caller that clicks the result fails with a
     * NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aKeywordOfTheTranscriptsHeaderFindsItsHitsAndTheTitleStepsThroughThem() {
        PortalTaskModel record = (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
        // The keyword Budget starts both paragraphs, so a search for it has two hits.
        record.keywordsInfo = new com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeywordsInfoModel();
        record.keywordsInfo.keywords = Collections.singletonList("Budget");
        // The stored list is an immutable singletonList, so it is copied before the second
        // paragraph is added.
        java.util.List<MinutesParagraphModel> paragraphs = new java.util.ArrayList<>(
                (java.util.List<MinutesParagraphModel>) LocalServer.getInstance().table("minutes_paragraphs").get(7L));
        MinutesWordModel word = new MinutesWordModel();
        word.word = "Budget for next year";
        word.startTime = 9000;
        MinutesSentenceModel sentence = new MinutesSentenceModel();
        sentence.words = Collections.singletonList(word);
        MinutesParagraphModel second = new MinutesParagraphModel();
        second.uuid = 6L;
        second.startTime = 9000L;
        second.paragraph = "Budget for next year";
        second.content = Collections.singletonList(sentence);
        paragraphs.add(second);
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, paragraphs);
        Activity page = openDetail();
        // The result is discarded. The call only lays the list out so that the header row with the
        // keyword exists for withText.
        transcript(page);

        // The view whose text is exactly "Budget" is the keyword in the transcript's header.
        // Clicking it starts the search.
        withText(page.findViewById(R.id.word_record_list_view), "Budget").performClick();
        ShadowLooper.idleMainLooper();
        // While searching, the player is hidden and the title area shows the keyword and the hit
        // count.
        assertEquals(View.GONE, page.findViewById(R.id.video_player_container).getVisibility());
        assertEquals("Budget", ((TextView) page.findViewById(R.id.tv_keywords)).getText().toString());
        TextView count = page.findViewById(R.id.tv_keywords_count);
        // The count reads current over total: 1/2 at the first hit. icon_down steps to the second
        // hit, giving 2/2.
        assertEquals("1/2", count.getText().toString());
        page.findViewById(R.id.icon_down).performClick();
        assertEquals("2/2", count.getText().toString());

        // tv_complete ends the search, bringing the player and the record's title back.
        page.findViewById(R.id.tv_complete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_player_container).getVisibility());
        assertEquals("Weekly sync", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTranscriptLongerThanOnePageIsShownWhole() {
        // 1001 paragraphs come in two pages of the server (1000 a page)
        java.util.List<MinutesParagraphModel> paragraphs = new java.util.ArrayList<>();
        // Start times run from 1000 to 1001000 in steps of 1000.
        for (long i = 1; i <= 1001; i++) {
            MinutesParagraphModel paragraph = new MinutesParagraphModel();
            paragraph.uuid = i;
            paragraph.startTime = i * 1000;
            paragraph.paragraph = "Point " + i;
            paragraphs.add(paragraph);
        }
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, paragraphs);
        Activity page = openDetail();

        RecyclerView list = page.findViewById(R.id.word_record_list_view);
        // the keywords header, every paragraph and the footer
        assertEquals(1003, list.getAdapter().getItemCount());
    }

    /**
     * Counts the views carrying the id in the subtree, the root included, so a duplicated control
     * bar would count 2.
     */
    private static int countById(View view, int id) {
        int count = view.getId() == id ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                count += countById(((android.view.ViewGroup) view).getChildAt(i), id);
            }
        }
        return count;
    }

    @Test
    public void theV1PlayersControlBarIsReplacedWhenItGoesFullScreen() {
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", "false");
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).originBizType = 5;
        QueryPlayInfo playInfo = new QueryPlayInfo();
        playInfo.mobileAudioUrl = "http://localhost/m1.m4a";
        playInfo.duration = 90000;
        LocalServer.getInstance().table("minutes_play_info").put("m1", playInfo);
        Activity page = openDetail();
        ShadowLooper.idleMainLooper();
        View window = page.getWindow().getDecorView();
        // Before going full screen there is exactly one control bar in the window.
        assertEquals(1, countById(window, R.id.video_controller_layout));

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page)
                .sendBroadcast(new android.content.Intent("flash_minutes_to_full_screen"));
        ShadowLooper.idleMainLooper();
        // Still one after the full-screen broadcast, so the new bar takes the old one's place
        // rather than being added beside it.
        assertEquals(1, countById(window, R.id.video_controller_layout));
    }
}
