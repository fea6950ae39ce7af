/*
 * Opens ReplayActivity either through the launcher's "Live: replay" row or with an explicit
 * intent. It checks playback, comments, likes, play speed, the small window, retries after media
 * errors, the more menu, the watermark and the video-to-text request. Most state is read back from
 * the ReplayManager singleton and from LocalServer tables rather than from the page, because the
 * manager's playing state outlives a single page. setUp saves a profile with uid 42 and seeds the
 * replay room. tearDown releases each page passed through track, destroys the manager, and clears
 * the comment and record tables and the profile.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import unnamed.CommentRequester;
import unnamed.LiveDrawableRes;
import unnamed.LiveResIds;

/** The replay of an ended live, opened from the launcher as a chat's record card opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {
    /**
     * Every page opened through track, so tearDown can release each one's source even after a test
     * fails.
     */
    private final java.util.List<ReplayActivity> pages = new java.util.ArrayList<>();

    /** The page, released after the test (its comment list's listener, its player). */
    private ReplayActivity track(Activity page) {
        // The cast throws ClassCastException if the opener produced a different activity, which
        // fails the test early.
        pages.add((ReplayActivity) page);
        return (ReplayActivity) page;
    }

    @Before
    public void setUp() {
        // A signed-in profile is saved before any page opens; tearDown saves null to clear it.
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        profile.uid = 42L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(profile);
        com.alibaba.android.rimet.LauncherRows.replayRoom();
    }

    @After
    public void tearDown() {
        for (ReplayActivity page : pages) {
            // Releases each tracked page, including both pages that the small-window test opens.
            page.releaseSource();
        }
        ReplayManager.getInstance().destroy();
        LocalServer.getInstance().table("live_comments").clear();
        LocalServer.getInstance().table("live_records").clear();
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Adds a comment to the room through CommentRequester with a callback that ignores every
     * outcome, then idles the main looper so the comment is stored before a page loads the room's
     * comments.
     */
    private static void comment(String room, String text) {
        CommentRequester.addComment(room, text, new Callback<ListCommentRspModel.CommentModel>() {
            @Override
            public void onSuccess(ListCommentRspModel.CommentModel result) {
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(ListCommentRspModel.CommentModel result, int progress) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for any TextView whose whole text equals the given string; the title
     * widget's inner views have no ids used here, so the text is matched instead.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void opensPlaysAndListsTheRoomsComments() {
        comment("replay-live-1", "Great talk");
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        assertFalse(page.isFinishing());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());
        assertTrue(shows(page.titleWidget, "Quarterly all-hands"));
        assertTrue(shows(page.titleWidget, "48 watched"));
        // The single comment added before the page opened is the only entry in the comment list.
        assertEquals(1, page.barrageRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aCommentSentFromTheInputReachesTheRoomAndTheList() {
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        // Tapping the input bar opens the input panel; its edit text and send button are then used
        // like a user would.
        page.findViewById(LiveResIds.tv_barrage_input).performClick();
        ((EditText) page.findViewById(LiveResIds.input_panel_edit)).setText("Hello all");
        page.findViewById(LiveResIds.input_panel_send).performClick();
        ShadowLooper.idleMainLooper();

        // live_comments maps a room id to its list of CommentModel entries; the comment sent here
        // is the first one.
        List<?> room = (List<?>) LocalServer.getInstance().table("live_comments").get("replay-live-1");
        assertEquals("Hello all", ((ListCommentRspModel.CommentModel) room.get(0)).content);
        assertEquals(1, page.barrageRecyclerView.getAdapter().getItemCount());
        // After sending, the input panel is no longer shown.
        assertFalse(page.findViewById(LiveResIds.input_panel_edit).isShown());
    }

    @Test
    public void aLikeAddsToTheReplaysCount() {
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        page.findViewById(LiveResIds.praise_button).performClick();

        // One tap takes the count to 13 both on screen and in the manager's replay data, so the
        // click has to update both.
        assertEquals("13", ((TextView) page.findViewById(LiveResIds.praise_count)).getText().toString());
        assertEquals(13L, ReplayManager.getInstance().getReplayData().liveInfo.praiseCount);
    }

    @Test
    public void theRateSheetChangesThePlaySpeed() {
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        page.findViewById(LiveResIds.tv_speed).performClick();
        // The rate sheet opened by the speed label is the most recent dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) sheet.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) rows.getChildAt(0);
        // the title, then one row a rate, slowest first: 2.0X is the sixth
        content.getChildAt(6).performClick();

        // The chosen rate is stored in the manager and shown on the speed label.
        assertEquals(RecordRateFrame.Rate.rate_2_0, ReplayManager.getInstance().getRate());
        assertEquals("2.0X", page.speedView.getText().toString());
    }

    /**
     * Intent with a uuid, the group cid and type 0 but no intent_extra_live_info, so the page has
     * to look the record up itself.
     */
    private static Intent replayOf(String liveUuid) {
        return new Intent().putExtra("liveUuid", liveUuid).putExtra("cid", "live-group-1").putExtra("type", 0);
    }

    @Test
    public void withoutARecordFromTheOpenerTheServersRecordIsPlayed() {
        LiveInfoModel record = new LiveInfoModel();
        record.liveUuid = "replay-live-2";
        record.cid = "live-group-1";
        record.title = "Design review";
        record.playUrl = "https://live.example/record/replay-live-2.m3u8";
        // live_records is keyed by liveUuid; this is the record the page finds for replay-live-2.
        LocalServer.getInstance().table("live_records").put(record.liveUuid, record);

        ReplayActivity page = track(Robolectric.buildActivity(ReplayActivity.class, replayOf("replay-live-2")).setup().get());
        ShadowLooper.idleMainLooper();

        assertTrue(shows(page.titleWidget, "Design review"));
        // The manager plays the record's playUrl as stored on the server.
        assertEquals("https://live.example/record/replay-live-2.m3u8", ReplayManager.getInstance().getUrl());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());
    }

    @Test
    public void aReplayTheServerHasNoRecordOfCloses() {
        // No live_records entry exists for replay-live-3.
        ReplayActivity page = track(Robolectric.buildActivity(ReplayActivity.class, replayOf("replay-live-3")).setup().get());
        ShadowLooper.idleMainLooper();
        // The page is still open right after loading, because closing happens on a delay.
        assertFalse(page.isFinishing());

        // Advancing 600 ms of looper time runs the delayed close, and playback has stopped by
        // then.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertTrue(page.isFinishing());
        assertFalse(ReplayManager.getInstance().isVideoPlaying());
    }

    @Test
    public void theSmallWindowKeepsTheReplayPlayingUntilItsPageOpensAgain() {
        // The overlay permission is granted so the page can show its small window.
        ShadowSettings.setCanDrawOverlays(true);
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        // Tapping the float-window button finishes the page while the manager keeps playing in the
        // small window.
        page.findViewById(LiveResIds.tv_float_window).performClick();

        assertTrue(page.isFinishing());
        assertTrue(ReplayManager.getInstance().isInSmallWindow());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());

        // Opening the page again leaves small-window mode and keeps playing; tracking it lets
        // tearDown release this page too.
        track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();
        assertFalse(ReplayManager.getInstance().isInSmallWindow());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());
    }

    @Test
    public void aRecordingStillBeingMadeIsRetriedFiveTimesThenFails() {
        // A record carrying liveRecordStatus "1" is passed in the intent; this is the case the
        // test expects to be retried.
        LiveInfoObject record = new LiveInfoObject();
        record.liveUuid = "replay-live-4";
        record.title = "Launch";
        record.playUrl = "https://live.example/record/replay-live-4.m3u8";
        record.liveRecordStatus = "1";
        ReplayActivity page = track(Robolectric.buildActivity(ReplayActivity.class, replayOf("replay-live-4")
                .putExtra("intent_extra_live_info", record)).setup().get());
        ShadowLooper.idleMainLooper();
        // The video kit is a MediaPlayCenter, so the test can fire its error callback directly.
        MediaPlayCenter player = (MediaPlayCenter) ReplayManager.getInstance().getVideoKit();

        // Each of the first five errors shows the start icon, and 200 ms later a restart shows the
        // pause icon; the sixth error ends in a failure toast instead.
        for (int i = 0; i < 5; i++) {
            player.onMediaError(player, -404, 0);
            assertEquals(LiveDrawableRes.avsdk_video_btn_start, shadowOf(page.playPauseView.getDrawable()).getCreatedFromResId());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // started again: the pause button shows
            assertEquals(LiveDrawableRes.avsdk_video_btn_pause, shadowOf(page.playPauseView.getDrawable()).getCreatedFromResId());
        }
        player.onMediaError(player, -404, 0);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals("The replay failed to play", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the function menu, clicks the item with the given function id, then idles the looper
     * so the choice takes effect before any assertion.
     */
    private static void pickFromTheMoreMenu(ReplayActivity page, int function) {
        page.findViewById(LiveResIds.tv_function_menu).performClick();
        ((FunctionMenuDialog) ShadowDialog.getLatestDialog()).findItemView(function).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMoreMenuClosesTheCommentsPlaysInTheBackgroundAndRefusesAShareWithoutAPublicPage() {
        comment("replay-live-1", "Great talk");
        ReplayActivity page = track(LauncherTest.open("Live: replay"));
        ShadowLooper.idleMainLooper();

        // After item 1 the comment layout is gone and the manager records the comments as closed.
        pickFromTheMoreMenu(page, 1);
        assertEquals(View.GONE, page.barrageLayout.getVisibility());
        assertTrue(ReplayManager.getInstance().isBarrageClosed());

        // After item 6 the manager allows background play.
        pickFromTheMoreMenu(page, 6);
        assertTrue(ReplayManager.getInstance().isBackgroundPlayAllowed());

        // Item 3 is refused with the no-permission share toast for this room.
        pickFromTheMoreMenu(page, 3);
        assertEquals(page.getString(unnamed.StringResIds.dt_lv_live_setting_share_no_permission),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupWithItsWatermarkOnShowsTheWatermarkOverItsReplay() {
        // Registers a group conversation whose extension has watermark set to "1"; the finally
        // block removes it so other tests don't see the watermark.
        com.alibaba.wukong.im.conversation.ConversationImpl group = new com.alibaba.wukong.im.conversation.ConversationImpl("live-group-1", 2);
        group.extension.put("watermark", "1");
        com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().put("live-group-1", group);
        try {
            track(LauncherTest.open("Live: replay"));
            ShadowLooper.idleMainLooper();

            assertTrue(ReplayManager.getInstance().isWaterMaskEnabled());
        } finally {
            com.alibaba.wukong.im.conversation.ConversationServiceImpl.table().remove("live-group-1");
        }
    }

    @Test
    public void videoToTextAsksTheMinutesServiceToConvertTheReplay() {
        // Snapshot of the existing task keys, so the finally block can drop only the tasks this
        // test created.
        java.util.Set<Object> tasks = new java.util.HashSet<>(LocalServer.getInstance().table("minutes_task").keySet());
        try {
            ReplayActivity page = track(LauncherTest.open("Live: replay"));
            ShadowLooper.idleMainLooper();

            pickFromTheMoreMenu(page, 7);

            // minutes_live gets an entry keyed by the replay's uuid once the request is made.
            assertTrue(LocalServer.getInstance().table("minutes_live").containsKey("replay-live-1"));
            assertEquals(page.getString(unnamed.StringResIds.dt_flash_minutes_live_convert_ing_tip),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // Removes the uuid's mapping, then the minutes entry it pointed to, then every task
            // key that was not there before the test.
            Object minutes = LocalServer.getInstance().table("minutes_live").remove("replay-live-1");
            LocalServer.getInstance().table("minutes").remove(minutes);
            LocalServer.getInstance().table("minutes_task").keySet().retainAll(tasks);
        }
    }
}
