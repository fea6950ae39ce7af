/*
 * Opens card screens through the launcher and checks what the card's text shows and what the local
 * server records. A tap either records an interaction and raises the stored card's version, or
 * runs a native handler that copies text to the clipboard, or calls an API whose answer the card
 * then shows. Setup adds the launcher's card rows before each test. Teardown deletes cards 9001 to
 * 9003 and their interactions, releases the "im" controller and restarts the card SDK, so each
 * test starts from a fresh service.
 */
package com.alibaba.android.dingtalk.wave.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The wave card controller and widget, from the launcher: a card the server holds, and a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class WaveCardActivityTest {

    /**
     * Assumes the content holds a single container whose first child is the card's TextView; a
     * change to that layout breaks every test here.
     */
    private static TextView cardText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        return (TextView) container.getChildAt(0);
    }

    @Before
    public void setUp() {
        com.alibaba.android.rimet.LauncherRows.waveCards();
    }

    /** The server's tables, the controller and the card service outlive the test: its cards (900x) and their actions go, and the service starts again. */
    @After
    public void tearDown() {
        // The keys are Long values, hence the casts; the range covers every card these tests' rows
        // store.
        LocalServer.getInstance().table("interactive_cards").keySet().removeIf(id -> (Long) id >= 9001L && (Long) id <= 9003L);
        // Interactions are stored as strings that begin with the card id, as in "9001:vote:...",
        // so the "900" prefix matches this class's entries.
        LocalServer.getInstance().table("card_interactions").values().removeIf(entry -> String.valueOf(entry).startsWith("900"));
        // Taken out of the static map before release, so the next lookup of "im" cannot return the
        // released controller.
        unnamed.WaveCardController controller = unnamed.WaveCardController.controllersByBizType.remove("im");
        if (controller != null) {
            controller.release();
        }
        // Releasing and then initialising with the same argument restarts the service the
        // singleton holds.
        com.alibaba.android.dingtalk.wave.WaveCardSDKManager.getInstance().releaseModule(0L);
        com.alibaba.android.dingtalk.wave.WaveCardSDKManager.getInstance().initModule(0L);
    }

    @Test
    public void showsTheServersCardAndATapSendsItsAction() {
        Activity activity = LauncherTest.open("Cards: wave card");
        ShadowLooper.idleMainLooper();
        TextView card = cardText(activity);
        assertTrue(card.getText().toString(), card.getText().toString().contains("Lunch at noon?"));
        // Before the tap, the yes count is 0.
        assertTrue(card.getText().toString().contains("\"yes\":0"));

        card.performClick();
        ShadowLooper.idleMainLooper();

        Map<Object, Object> interactions = LocalServer.getInstance().table("card_interactions");
        assertEquals(1, interactions.size());
        // The interaction is stored as card id, action id and action data, joined by colons.
        assertEquals("9001:vote:{\"yes\":1}", interactions.values().iterator().next());
        InteractiveCardModel stored = (InteractiveCardModel) LocalServer.getInstance().table("interactive_cards").get(9001L);
        // The server applied the action and the stored card now has version 2.
        assertEquals(Long.valueOf(2L), stored.version);
        // the card is drawn again with the server's answer
        TextView redrawn = cardText(activity);
        assertTrue(redrawn.getText().toString(), redrawn.getText().toString().contains("\"yes\":1"));
    }

    @Test
    public void aTapOnACardWithANativeEventRunsItsHandler() {
        Activity activity = LauncherTest.open("Cards: wave card with a native event");
        ShadowLooper.idleMainLooper();
        cardText(activity).performClick();
        ShadowLooper.idleMainLooper();

        // the event went through the card core and the card's controller to its widget's native handler
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Room 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A native event must not reach the server, so no interaction for 9002 exists.
        assertFalse(LocalServer.getInstance().table("card_interactions").values().toString().contains("9002:"));
    }

    @Test
    public void aCardOpenedAfterItsControllerWasReleasedStillRunsItsEvents() {
        // Releases the "im" controller before the card screen opens; the tap still has to put the
        // text on the clipboard.
        unnamed.WaveCardController.getController("im").release();
        Activity activity = LauncherTest.open("Cards: wave card with a native event");
        ShadowLooper.idleMainLooper();
        cardText(activity).performClick();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("the event reached no controller", clipboard.hasPrimaryClip());
        assertEquals("Room 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTapOnACardThatCallsAnApiSendsItsEventThroughTheCardCoreAndShowsTheAnswer() {
        Activity activity = LauncherTest.open("Cards: wave card calling an api");
        ShadowLooper.idleMainLooper();
        Map<Object, Object> interactions = LocalServer.getInstance().table("card_interactions");
        // The cleanup in finally runs even when an assertion fails, because the tables outlive the
        // test.
        try {
            cardText(activity).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(interactions.values().toString(), interactions.values().contains("9003:vote:{\"yes\":1}"));
            // the ability's answer, the card's data as the server now holds it, shows under its data key
            String shown = cardText(activity).getText().toString();
            // The answer holds the card's updated data, with the new title and a yes count of 1.
            assertTrue(shown, shown.contains("\"answer\":{\"title\":\"Dinner at six?\",\"yes\":1"));
        } finally {
            // the server's tables outlive the test
            interactions.values().removeIf(entry -> String.valueOf(entry).startsWith("9003:"));
            LocalServer.getInstance().table("interactive_cards").remove(9003L);
        }
    }
}
