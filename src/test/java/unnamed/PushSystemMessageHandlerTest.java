/*
 * Sends meeting pushes of several types to a video call opened from the launcher and checks which
 * ones PushSystemMessageHandler shows as a dialog or a toast. MeetingPushTest.push delivers a type
 * number and a JSON body. The main looper is drained before each check so the handler's UI work
 * has run. After each test the session is ended, the popup anchor is cleared, conference servers
 * are shut down and the pop-up chain switch is reset, so each test starts without a meeting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.dialog.MeetingPushTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pushes (over the room's signalling) to the launcher's running meeting that PushSystemMessageHandler lets through again, or not at all. */
@RunWith(RobolectricTestRunner.class)
public class PushSystemMessageHandlerTest {

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
        ConfPushNotificationPopup.setAnchorView(null);
        owt.server.ConferenceServer.shutdownAll();
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "pop_up_chain", null);
    }

    @Test
    public void ignoringFatigueShowsAgainAndOtherTypesOrBadTextShowNothing() throws org.json.JSONException {
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        // Message id m-9 with ignoreFatigueControl "1"; sending the same id twice must show a
        // second dialog instead of being held back as a repeat.
        String again = "{\"msgId\":\"m-9\",\"attributes\":{\"ignoreFatigueControl\":\"1\"},\"ui\":{\"content\":\"Recording is on\","
                + "\"buttons\":[{\"label\":\"OK\",\"clickAction\":0}]}}";
        MeetingPushTest.push(3, again);
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        // The first dialog is dismissed before the repeat, so assertNotSame shows a new dialog was
        // built.
        first.dismiss();
        MeetingPushTest.push(3, again);
        ShadowLooper.idleMainLooper();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);

        // The toast count before the pushes that should show nothing; it must not change.
        int toasts = ShadowToast.shownToastCount();
        // Type 5 with content, type 10 with a countdown, type 8 with text that is not JSON, and
        // type 8 with empty content each show nothing, and the latest dialog is still the second
        // one.
        MeetingPushTest.push(5, "{\"content\":\"x\"}");
        MeetingPushTest.push(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"12\"}}");
        MeetingPushTest.push(8, "not json");
        MeetingPushTest.push(8, "{\"content\":\"\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aChainWithAPopUpThatIsNoObjectShowsNothingAndLaterPushesStillShow() throws org.json.JSONException {
        // Turns the pop-up chain on before the meeting opens.
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "pop_up_chain", "true");
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        // The pop-up under "1" is a string, not an object, so it shows nothing; the type-8 push
        // after it must still show "Still here" as a toast.
        MeetingPushTest.push(9, "{\"popUps\":{\"1\":\"The meeting moves to room 3\"}}");
        MeetingPushTest.push(8, "{\"content\":\"Still here\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("Still here", ShadowToast.getTextOfLatestToast());
    }
}
