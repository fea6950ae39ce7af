/*
 * Runs the anchor's live room opened from the launcher against the local server, with uid 42
 * signed in before each test. Time moves by idling the main looper: about four seconds cover the
 * camera preview and the 3-2-1 countdown, after which the session is on air and the server's
 * anchor_lives table holds "living". Dialogs are answered through clickPositive, and pushes are
 * injected through the data-change and anchor-push notifiers as if the server sent them. After
 * each test the held session is destroyed and the profile and both server tables are cleared.
 */
package com.alibaba.android.dingtalk.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.mcslive.LiveSession;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import unnamed.AnchorSessionHolder;
import unnamed.LiveResIds;

/** The anchor's live room from the launcher: the camera preview, 3-2-1, on air, and the stop. */
@RunWith(RobolectricTestRunner.class)
public class AnchorActivityTest {

    @After
    public void endHeldSession() {
        AnchorSessionHolder.getInstance().destroySession();
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().table("live_count_limit").clear();
        LocalServer.getInstance().table("anchor_lives").clear();
    }

    @org.junit.Before
    public void signIn() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile =
                new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        profile.uid = 42L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due, which drives the
     * countdown and the room's timers.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void clickPositive() {
        // Answers the newest alert dialog, failing the test if none was shown, then idles 100 ms
        // so the click's handlers run.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void countdownPutsTheLiveOnAirAndStopOpensItsDataPage() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        AnchorData data = page.presenter.getData();
        idle(4000);
        // the camera's preview is in the room's content
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(LiveResIds.fl_content_container)).getChildCount());
        assertEquals(AnchorData.LiveStatus.Living, data.liveStatus);
        // The session's client is actually pushing the stream, not only marked Living.
        assertTrue(((LiveSession) page.presenter.getSession().getClient().getSession()).isPushing());
        assertEquals("living", LocalServer.getInstance().table("anchor_lives").get("anchor-live-1"));
        // Two more seconds on air, so the duration's text begins with "00:0".
        idle(2000);
        assertTrue(((TextView) page.findViewById(LiveResIds.tv_duration)).getText().toString().startsWith("00:0"));

        // Stop asks for confirmation; only the positive answer ends the live on the server, marks
        // it End, opens the data page with the live's cid and uuid and finishes the room.
        page.findViewById(LiveResIds.tv_finish).performClick();
        clickPositive();
        assertEquals("ended", LocalServer.getInstance().table("anchor_lives").get("anchor-live-1"));
        assertEquals(AnchorData.LiveStatus.End, data.liveStatus);
        Intent dataPage = Shadows.shadowOf(page).getNextStartedActivity();
        assertTrue(dataPage.getData().toString().startsWith("dingtalk://dingtalkclient/page/live_data?cid=live-group-1&uuid=anchor-live-1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void usedUpLiveCountKeepsTheLiveOffAirAndOffersTheUpgrade() {
        // The limit is keyed by the signed-in uid, 42 from signIn; a count of 0 leaves no live to
        // start.
        LocalServer.getInstance().table("live_count_limit").put(UserContext.getInstance().getCurrentUid(), 0);
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        // The countdown's time has passed, yet the live stays Init and the server never records
        // it.
        assertEquals(AnchorData.LiveStatus.Init, page.presenter.getData().liveStatus);
        assertNull(LocalServer.getInstance().table("anchor_lives").get("anchor-live-1"));
        // the plan's alert offers no way past it: "Upgrade" opens the plan's page and leaves
        clickPositive();
        assertTrue(Shadows.shadowOf(page).getNextStartedActivity().getDataString()
                .startsWith("dingtalk://dingtalkclient/page/live_upgrade"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void backWhileOnAirShrinksTheLiveToAFloatWindowThatLeadsBack() {
        // The overlay permission is granted so the float window can be drawn.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        IAnchorSession session = page.presenter.getSession();
        assertEquals(AnchorData.LiveStatus.Living, session.getData().liveStatus);
        page.onBackPressed();
        idle(100);
        // the first time, the anchor is told that the live goes on in a small window
        clickPositive();
        assertTrue(page.isFinishing());
        idle(600);
        // With the room finished, the session is still held, still Living, and its float window is
        // up.
        AnchorSessionImpl impl = (AnchorSessionImpl) session;
        assertNotNull(impl.floatWindow);
        assertTrue(session.getData().floatWindowShown);
        assertEquals(AnchorData.LiveStatus.Living, session.getData().liveStatus);

        // Clicking the window starts the room again from the application context with the live's
        // info object, and hides the window.
        impl.floatWindow.getView().performClick();
        Intent back = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("anchor-live-1", ((com.alibaba.android.dingtalk.livebase.model.LiveInfoObject)
                back.getSerializableExtra("intent_key_live_info_object")).liveUuid);
        assertFalse(session.getData().floatWindowShown);
    }

    @Test
    public void aStopTheServerRefusesKeepsTheLiveOnAir() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        // the live went off air elsewhere: the server no longer has it on air
        LocalServer.getInstance().table("anchor_lives").put("anchor-live-1", "ended");
        page.findViewById(LiveResIds.tv_finish).performClick();
        clickPositive();
        // The refusal leaves the session Living and the room open, and a toast asks to retry.
        assertEquals(AnchorData.LiveStatus.Living, page.presenter.getData().liveStatus);
        assertFalse(page.isFinishing());
        assertEquals(page.getString(unnamed.StringResIds.dt_lv_stop_live_failed_retry), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersCountsAndItsEndOfTheLiveReachTheRoom() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        com.alibaba.android.avbase.powermsg.msg.PowerMessage counts = new com.alibaba.android.avbase.powermsg.msg.PowerMessage();
        counts.topic = "anchor-live-1";
        // A count message on the live's topic: tv_watch shows historyUserCount, 12, not the online
        // count of 3.
        counts.type = 20010;
        counts.data = "{\"onlineCount\":3,\"historyUserCount\":12}".getBytes();
        unnamed.DataChangeNotifier.INSTANCE.notify(counts);
        assertEquals("12 watched", ((TextView) page.findViewById(LiveResIds.tv_watch)).getText().toString());

        // another live's end is not this room's
        unnamed.LiveAnchorPush end = new unnamed.LiveAnchorPush();
        end.liveUuid = "other-live";
        end.type = 10001;
        end.statusChange = new unnamed.LiveStatusChangeObject();
        end.statusChange.action = "endLiveVideo";
        unnamed.LiveAnchorPushManager.INSTANCE.notify(end);
        assertEquals(AnchorData.LiveStatus.Living, page.presenter.getData().liveStatus);
        end.liveUuid = "anchor-live-1";
        unnamed.LiveAnchorPushManager.INSTANCE.notify(end);
        assertEquals(AnchorData.LiveStatus.End, page.presenter.getData().liveStatus);
        Intent dataPage = Shadows.shadowOf(page).getNextStartedActivity();
        // The data page is told why the live ended.
        assertEquals("public live end", dataPage.getStringExtra("liveEndReason"));
    }

    @Test
    public void anEndedLiveHearsNoMoreOfItsPushChannel() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        IAnchorSession session = page.presenter.getSession();
        long likes = session.getData().praiseCount;
        // After destroyLive, a like count message on the same topic must leave praiseCount
        // unchanged.
        page.presenter.destroyLive();
        com.alibaba.android.avbase.powermsg.msg.PowerMessage dig = new com.alibaba.android.avbase.powermsg.msg.PowerMessage();
        dig.topic = "anchor-live-1";
        dig.type = 102;
        dig.data = "{\"dig\":99}".getBytes();
        unnamed.DataChangeNotifier.INSTANCE.notify(dig);
        assertEquals(likes, session.getData().praiseCount);
    }

    @Test
    public void anEndWithItsReasonIsToldInADialogThatLeadsToTheDataPage() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        unnamed.LiveAnchorPush end = new unnamed.LiveAnchorPush();
        end.liveUuid = "anchor-live-1";
        end.type = 10001;
        end.statusChange = new unnamed.LiveStatusChangeObject();
        end.statusChange.action = "endLiveVideo";
        // An end with endType 1 and a reason text shows that text in a dialog, whose positive
        // answer opens the data page.
        end.statusChange.endType = 1;
        end.statusChange.endReasonText = "Against the rules";
        unnamed.LiveAnchorPushManager.INSTANCE.notify(end);
        assertEquals("Against the rules", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickPositive();
        assertNotNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theScreenCastOfALiveOnAirAsksForTheCaptureAndCastsOnceGranted() {
        AnchorActivity page = (AnchorActivity) LauncherTest.open("Live: anchor");
        idle(4500);
        page.findViewById(LiveResIds.tv_screencast).performClick();
        idle(100);
        // the server allowed the cast of the live's conference: the screen capture is asked for
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(capture);
        Shadows.shadowOf(page).receiveResult(capture.intent, android.app.Activity.RESULT_OK, new Intent());
        idle(100);
        assertTrue(page.presenter.getSession().getClient().isScreencasting());
    }
}
