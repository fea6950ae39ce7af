/*
 * Tests ConfPushNotificationPopup with JSON notices carrying content, buttonName and schema. With
 * the conf_push_remind switch on, showPopup hands the notice to the tips listener registered on
 * TeleRemindHandler as a TeleRemindItem. With the switch off, showPopup returns false in a plain
 * activity, while in the launcher's video call a notice pushed from the meeting server shows as a
 * tooltip PopupWindow by the call's bar. setUp starts a session and a bare activity and clears the
 * anchor. tearDown unregisters the listener, ends the session, resets both switches and the
 * anchor, and shuts down the conference servers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.data.TeleRemindItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Server-pushed meeting notices: in the meeting's tips area, or as a tooltip by the video call's bar (from the launcher). */
@RunWith(RobolectricTestRunner.class)
public class ConfPushNotificationPopupTest {
    /**
     * The schema link is what the tip's action and the tooltip's button must open.
     */
    private static final String PUSH =
            "{\"content\":\"Your plan ends soon\",\"buttonName\":\"Renew\",\"schema\":\"https://qr.app.example/page/permissionGrant\"}";
    private AppCompatActivity screen;
    private ConfSession session;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The anchor reference is cleared so no view held from an earlier test is present when
        // these tests start.
        ConfPushNotificationPopup.Companion.setAnchorViewRef(null);
    }

    @After
    public void tearDown() {
        TeleRemindHandler.instance.unregister(session);
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", null);
        GaeaConfigInterface.getInstance().update("tele_conf", "remind_action", null);
        ConfPushNotificationPopup.setAnchorView(null);
        // Shuts down every ConferenceServer so none outlives the test.
        owt.server.ConferenceServer.shutdownAll();
    }

    @Test
    public void pushGoesToTheTipsAreaAsABottomTipWhoseActionOpensTheLink() {
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", "true");
        GaeaConfigInterface.getInstance().update("tele_conf", "remind_action", "true");
        List<TeleRemindItem> tips = new ArrayList<>();
        TeleRemindHandler.instance.register(session, item -> tips.add(item));

        // Non-JSON text and a null session each return false; only the full call with a session
        // returns true and adds the first tip.
        assertFalse(ConfPushNotificationPopup.showPopup(screen, session, "not json"));
        assertFalse(ConfPushNotificationPopup.showPopup(screen, null, PUSH));
        assertTrue(ConfPushNotificationPopup.showPopup(screen, session, PUSH));
        TeleRemindItem tip = tips.get(0);
        assertEquals(TeleRemindItem.Style.BottomTip, tip.style);
        // A notice with a button becomes a BottomTip with duration -1; with remind_action on, its
        // action is enabled.
        assertEquals(-1L, tip.duration);
        assertEquals("Renew", tip.buttonText);
        assertTrue(tip.actionEnabled);

        // Running the tip's action starts an activity whose data is the schema link.
        tip.action.run();
        assertEquals("https://qr.app.example/page/permissionGrant",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // A notice with content only and no button becomes a Snack instead of a BottomTip.
        assertTrue(ConfPushNotificationPopup.showPopup(screen, session, "{\"content\":\"Recording started\"}"));
        assertEquals(TeleRemindItem.Style.Snack, tips.get(1).style);
    }

    @Test
    public void aPushWithoutAMessageShowsNothing() {
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", "true");
        // A null message returns false even with the switch on.
        assertFalse(ConfPushNotificationPopup.showPopup(screen, session, null));
    }

    @Test
    public void withoutTheTipsAreaTheTooltipShowsByTheMeetingsBarAndOpensOnlyWebOrAppLinks() throws Exception {
        GaeaConfigInterface.getInstance().update("tele_conf", "conf_push_remind", "false");
        // With the switch off, the same notice returns false in the plain activity.
        assertFalse(ConfPushNotificationPopup.showPopup(screen, session, PUSH));

        // the launcher's video call: its bottom bar is the anchor, and the meeting server pushes the notice (type 7)
        ConfEngine.getInstance().endSession();
        android.app.Activity call = com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        com.alibaba.android.teleconf.mozi.dialog.MeetingPushTest.push(7, PUSH);
        ShadowLooper.idleMainLooper();
        // The tooltip is found as the application's latest PopupWindow, and its content view holds
        // the action and text views.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView action = window.getContentView().findViewById(unnamed.R.id.tool_tip_action);
        assertEquals("Renew", action.getText().toString());
        assertEquals("Your plan ends soon",
                ((TextView) window.getContentView().findViewById(unnamed.R.id.tool_tip_text)).getText().toString());
        action.performClick();
        assertEquals("https://qr.app.example/page/permissionGrant",
                shadowOf(call).getNextStartedActivity().getDataString());

        // An ftp link passed to openScheme starts nothing, while the https link above was opened.
        ConfPushNotificationPopup.Companion.openScheme(call, "ftp://files.example/a");
        assertNull(shadowOf(call).getNextStartedActivity());
    }
}
