/*
 * Pushes a calendar invitation on the calendarFloat channel while a launcher screen is open, then
 * inspects the floating card dialog it shows. The checks cover the card's text rows and button
 * bar, the response stored in the local server and the event's self status. setUp stores an
 * instance under f1/u1/0 and a nick for sender 7, matching the event's unique key and sender, so
 * the card can resolve both. Each push records its ack as ok or failed, and a push with no live
 * screen fails.
 */
package unnamed;

import com.alibaba.android.rimet.LauncherTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;
import com.selrovel.idl.client.push.PushClient;
import com.selrovel.idl.client.push.ReceiverMessageHandler;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarFloatWindowTaskTest {
    /**
     * Holds the ack outcomes in push order, so a test can check a whole sequence as one string.
     */
    private final List<String> acks = new ArrayList<>();
    private final ReceiverMessageHandler.AckCallback ack = new ReceiverMessageHandler.AckCallback() {
        @Override
        public void success() {
            acks.add("ok");
        }

        @Override
        public void failed(String reason) {
            acks.add("failed");
        }
    };
    private CalendarEventModel event;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        com.alibaba.android.calendar.data.object.InstanceShowObject instance = new com.alibaba.android.calendar.data.object.InstanceShowObject();
        instance.folderId = "f1";
        instance.uniqueId = "u1";
        // The key joins folder id, unique id and the third key part with slashes, matching
        // CalendarUniqueKey("f1", "u1", "0") set on the event below.
        LocalServer.getInstance().table("calendar_instances").put("f1/u1/0", instance);
        LocalServer.getInstance().table("user_nick").put(7L, "Ann");
        event = new CalendarEventModel();
        event.eventId = "e1";
        event.title = "Invitation";
        event.subjectDetail = "Planning";
        event.calendarName = "Work";
        event.startTime = 1_700_000_000_000L;
        // The event ends one hour, 3,600,000 ms, after it starts.
        event.endTime = event.startTime + 3_600_000L;
        event.senderId = 7L;
        event.conflictCount = 2;
        event.uniqueKey = new CalendarUniqueKey("f1", "u1", "0");
    }

    /**
     * Takes the card view as the first child of the newest dialog's content frame, after idling so
     * the push has been handled on the main thread.
     */
    private FloatingWindowView pushed(Activity screen) {
        PushClient.getInstance().push("calendarFloat", event, ack);
        ShadowLooper.idleMainLooper();
        Dialog card = ShadowDialog.getLatestDialog();
        return (FloatingWindowView) ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Collects only direct TextView children, in child order; nested views are not searched, which
     * is why the button bar is read separately.
     */
    private List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void aPushedInvitationShowsItsCardAndAcceptingAnswersIt() {
        Activity screen = LauncherTest.open("Office: mail");
        final List<Intent> reloads = new ArrayList<>();
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloads.add(intent);
            }
        }, new IntentFilter(BaseCalendarFloatCreator.ACTION_RELOAD_INSTANCES));
        FloatingWindowView card = pushed(screen);
        assertEquals("[ok]", acks.toString());

        List<String> rows = texts(card);
        // The first row joins the title and the subject with a colon.
        assertEquals("Invitation: Planning", rows.get(0));
        // conflictCount 2 becomes this conflict row; an answered event leaves it out.
        assertTrue(rows.contains("Conflicts with 2 events"));
        assertTrue(rows.contains("Sent by Ann"));
        assertEquals("[Accept, Decline]", texts(card.buttonBar).toString());

        card.buttonBar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting stores the answer "accept" with no reason under the instance key.
        assertEquals("[accept, null]", String.valueOf(LocalServer.getInstance().table("calendar_responses").get("f1/u1/0")));
        assertEquals(EnumCalendarSelfStatus.ACCEPT, event.selfStatus);
        assertEquals(1, reloads.size());
    }

    @Test
    public void decliningAsksForAReasonAndSendsIt() {
        Activity screen = LauncherTest.open("Office: mail");
        FloatingWindowView card = pushed(screen);
        // The second button is Decline, which opens an input dialog instead of answering at once.
        card.buttonBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) ask.findViewById(CalendarIdRes.et_input)).setText("Busy");
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The reason typed into the input goes with the reject answer, and the event becomes
        // declined.
        assertEquals("[reject, Busy]", String.valueOf(LocalServer.getInstance().table("calendar_responses").get("f1/u1/0")));
        assertEquals(EnumCalendarSelfStatus.DECLINE, event.selfStatus);
    }

    @Test
    public void anAnsweredEventShowsDetailsOnlyAndNoScreenMeansNoCard() {
        // An event already declined gets a card with details only.
        event.selfStatus = EnumCalendarSelfStatus.DECLINE;
        Activity screen = LauncherTest.open("Office: mail");
        FloatingWindowView card = pushed(screen);
        List<String> rows = texts(card);
        assertFalse(rows.contains("Conflicts with 2 events"));
        assertEquals("[View details]", texts(card.buttonBar).toString());

        // With the screen finished there is nowhere to show a card, so this push's ack fails and
        // is appended after the earlier ok.
        screen.finish();
        PushClient.getInstance().push("calendarFloat", event, ack);
        ShadowLooper.idleMainLooper();
        assertEquals("[ok, failed]", acks.toString());
    }
}
