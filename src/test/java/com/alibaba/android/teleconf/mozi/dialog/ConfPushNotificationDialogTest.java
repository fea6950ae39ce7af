/*
 * Opens the launcher's video call, takes its running session, and has the meeting server push type
 * 3 pop-ups through MeetingPushTest.push, then clicks their buttons. clickAction 1 opens its
 * dingtalk url, releases a session held by holdOnAfterConfClosed and closes the dialog.
 * clickAction 2 opens an https url but not a dingtalk one, and a link button with no url opens
 * nothing. clickAction 5 with rpcName upgradeLicense ends in a failure toast when commercial_alert
 * is on. tearDown resets that config, ends the session, clears the pop-up anchor and stops every
 * conference server, so tests share no state.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;

import org.json.JSONException;
import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import owt.server.ConferenceServer;

import unnamed.ConfSessionHelper;

/** Server-pushed pop-ups of the launcher's running meeting: their buttons, what each action does, and the licence action. */
@RunWith(RobolectricTestRunner.class)
public class ConfPushNotificationDialogTest {
    private Activity screen;
    private ConfSession session;

    @Before
    public void setUp() {
        screen = LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
    }

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().update("tele_conf", "commercial_alert", null);
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
        ConferenceServer.shutdownAll();
    }

    /** The meeting server pushes the pop-up (type 3) to the meeting. */
    private AlertDialog show(String json) throws JSONException {
        MeetingPushTest.push(3, json);
        // The dialog is posted, so the main looper must run before it can be read.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so that whatever the click posted, such as a dismiss or a started activity, has
        // happened before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buttonsOpenOnlyTheirKindOfLinkAndReleaseTheHeldPage() throws JSONException {
        // A blank message shows nothing and reports false.
        assertFalse(ConfPushNotificationDialog.showMessage(screen, session, " "));
        AlertDialog dialog = show("{\"holdOnAfterConfClosed\":true,\"ui\":{\"title\":\"Meeting ends soon\",\"content\":\"Renew to keep going\","
                + "\"buttons\":[{\"label\":\"Later\",\"clickAction\":0,\"style\":\"secondary\"},"
                + "{\"label\":\"Renew\",\"clickAction\":1,\"url\":\"dingtalk://qr.app.example/page/renew\"}]}}");
        assertEquals("Renew to keep going", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Later, with clickAction 0, sits on the negative button and Renew on the positive.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // holdOnAfterConfClosed set to true leaves the session held while the pop-up is up.
        assertTrue(ConfSessionHelper.from(session).isHeld());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // clickAction 1 opens its dingtalk url, closes the dialog and releases the hold.
        assertEquals("dingtalk://qr.app.example/page/renew", shadowOf(screen).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(ConfSessionHelper.from(session).isHeld());

        AlertDialog app = show("{\"ui\":{\"content\":\"Read the notice\",\"buttons\":[{\"label\":\"Open in browser\",\"clickAction\":2,\"url\":\"dingtalk://qr.app.example/page/notice\"}]}}");
        click(app, DialogInterface.BUTTON_POSITIVE);
        // clickAction 2 starts nothing for a dingtalk url, but the https url in the next pop-up
        // does open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        AlertDialog again = show("{\"ui\":{\"content\":\"Read the notice\",\"buttons\":[{\"label\":\"Open\",\"clickAction\":2,\"url\":\"https://page.example/notice\"}]}}");
        click(again, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://page.example/notice", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkButtonWithoutItsLinkOpensNothing() throws JSONException {
        AlertDialog dialog = show("{\"ui\":{\"content\":\"Read the notice\",\"buttons\":[{\"label\":\"Open\",\"clickAction\":1}]}}");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theLicenceUpgradeActionIsRefused() throws JSONException {
        GaeaConfigInterface.getInstance().update("tele_conf", "commercial_alert", "true");
        // attributes is itself a JSON string, hence the escaped quotes; it decodes to
        // {"cardId":"7"}.
        AlertDialog dialog = show("{\"ui\":{\"content\":\"Use a limit card?\",\"buttons\":[{\"label\":\"Use\",\"clickAction\":5,"
                + "\"rpcName\":\"upgradeLicense\",\"attributes\":\"{\\\"cardId\\\":\\\"7\\\"}\"}]}}");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("The limit card could not be used.", ShadowToast.getTextOfLatestToast());
    }
}
