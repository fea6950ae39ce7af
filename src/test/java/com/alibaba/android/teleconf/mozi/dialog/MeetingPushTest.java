/*
 * Pushes messages from the local conference server to the room of the launcher's running meeting
 * and checks what the app shows. A repeated type 3 pop-up is not shown again, and a type 8 push
 * shows its content as a toast. With pop_up_chain on, a type 9 chain opens at sequence 1 with a
 * button leading to the next. push is shared with other tests: it waits until the session has a
 * camera publication, counts pushes with a temporary listener and returns once one has been heard.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.MessageService;
import com.alibaba.android.rimet.LauncherTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import owt.conference.ConferenceClientTest;
import owt.server.ConferenceServer;
import unnamed.PushMessage;

/** The meeting server's pushes, over the room's signalling, reach the launcher's running meeting: a pop-up once per message, a toast. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPushTest {

    @After
    public void tearDown() {
        // Ends the meeting, clears the pop-up anchor, resets the chain config and stops every
        // conference server, so each test starts without them.
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "pop_up_chain", null);
        ConferenceServer.shutdownAll();
    }

    /** The conference server pushes that notification to the current meeting's room; waits until the meeting has heard it. */
    public static void push(int type, String msg) throws JSONException {
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // Pushes are sent only once the session has published its camera, the point this helper
        // treats as joined to the room.
        ConferenceClientTest.await(() -> session.cameraPublication != null);
        AtomicInteger heard = new AtomicInteger();
        MessageService.MessageListener counter = new MessageService.MessageListener() {
            // System messages are not counted; only push messages are.
            @Override
            public void onSystemMessage(unnamed.SystemMessage systemMessage) {
            }

            @Override
            public void onPushMessage(PushMessage pushMessage) {
                heard.incrementAndGet();
            }
        };
        // The listener is added before the push is sent, so the push cannot arrive uncounted.
        session.getAPI(MessageService.class).addMessageListener(counter);
        // The server is found by the IP the client connected to. The body is {"type": type, "msg":
        // msg}, with msg kept as a JSON string.
        ConferenceServer.find(session.conferenceClient.getServerIp()).pushToRoom(session.roomId,
                new JSONObject().put("type", type).put("msg", msg));
        // Waits for exactly one push, the one just sent.
        ConferenceClientTest.await(() -> heard.get() == 1);
        // Removed so that listeners do not pile up and later pushes are not counted here.
        session.getAPI(MessageService.class).removeMessageListener(counter);
    }

    @Test
    public void aPushedPopUpShowsOnceAndAToastIsTold() throws JSONException {
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        String popUp = "{\"msgId\":\"m-1\",\"ui\":{\"title\":\"Meeting ends soon\",\"content\":\"Renew to keep going\","
                + "\"buttons\":[{\"label\":\"OK\",\"clickAction\":0}]}}";

        push(3, popUp);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Renew to keep going", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        // the same message again: it was shown already
        push(3, popUp);
        ShadowLooper.idleMainLooper();
        // The latest dialog is still the dismissed one, so no new pop-up was created.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        push(8, "{\"content\":\"The host turned on the waiting room\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("The host turned on the waiting room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChainOfPopUpsStartsAtItsFirstAndAButtonOpensTheNext() throws JSONException {
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "pop_up_chain", "true");
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();

        // The map lists 2 before 1, yet the chain starts at 1; its Next button, clickAction 4,
        // names sequence 2.
        push(9, "{\"popUps\":{"
                + "\"2\":{\"ui\":{\"content\":\"Join from room 3\",\"buttons\":[{\"label\":\"OK\",\"clickAction\":0}]}},"
                + "\"1\":{\"ui\":{\"content\":\"The meeting moves to room 3\",\"buttons\":[{\"label\":\"Next\",\"clickAction\":4,\"nextPopUpSequenceNum\":2}]}}}}");
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog first = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The meeting moves to room 3", ((TextView) first.findViewById(android.R.id.message)).getText().toString());

        first.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Dialog next = ShadowDialog.getLatestDialog();
        assertEquals("Join from room 3", ((TextView) next.findViewById(android.R.id.message)).getText().toString());
    }
}
