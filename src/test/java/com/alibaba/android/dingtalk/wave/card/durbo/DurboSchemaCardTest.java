/*
 * Exercises the full path from a server card to drawn views. Two Gaea switches for "im" are turned
 * on, a card whose extension carries schemaData is stored in LocalServer's interactive_cards
 * table, and the launcher opens the wave card screen. The test then checks the node positions in
 * device pixels and that a tap records one interaction. The @After method undoes the switches,
 * server tables, controller and card module, so later tests start without this card.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.wave.WaveCardSDKManager;
import com.alibaba.android.dingtalk.wave.card.DurboSchemaWidget;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import unnamed.WaveCardController;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** A wave card whose server copy carries a Durbo layout, from the launcher: its nodes drawn in place, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class DurboSchemaCardTest {
    // a column (8dp padding) of a 40dp-high row, whose two boxes share the width 1:3, and a 30dp vote button below it
    private static final String SCHEMA = "{\"componentType\":\"container\",\"component\":\"VerticalLayout\","
            + "\"props\":{\"layout\":{\"width\":\"match_parent\"},\"content\":{\"padding\":\"8\"}},\"children\":["
            + "{\"componentType\":\"container\",\"component\":\"HorizontalLayout\",\"props\":{\"layout\":{\"width\":\"match_parent\",\"height\":\"40\"}},"
            + "\"children\":[{\"componentType\":\"container\",\"component\":\"StackLayout\",\"props\":{\"layout\":{\"weight\":\"1\",\"height\":\"match_parent\"}}},"
            + "{\"componentType\":\"container\",\"component\":\"StackLayout\",\"props\":{\"layout\":{\"weight\":\"3\",\"height\":\"match_parent\"}}}]},"
            + "{\"componentType\":\"container\",\"component\":\"StackLayout\",\"props\":{\"layout\":{\"width\":\"100\",\"height\":\"30\"},"
            + "\"content\":{\"margin\":\"4 0 0 0\",\"backgroundColor\":\"#1677FF\"},"
            + "\"event\":{\"onTap\":{\"eventType\":\"sendCardRequest\",\"arguments\":{\"actionId\":\"vote\",\"actionType\":1,\"actionData\":{\"yes\":1}}}}}},"
            + "{\"componentType\":\"dx\",\"component\":\"no_such_template\"}]}";

    @After
    public void switchesBack() {
        // Both switches go back to null before anything else, so later tests do not render through
        // the Durbo schema path.
        GaeaConfigInterface.getInstance().update("im", "en_durbo_schema_android", null);
        GaeaConfigInterface.getInstance().update("im", "en_durbo_render_android", null);
        LocalServer.getInstance().table("interactive_cards").remove(9001L);
        LocalServer.getInstance().table("card_interactions").clear();
        // controllersByBizType is static and would keep this test's controller for the next test,
        // so it is removed from the map first and then released.
        WaveCardController controller = WaveCardController.controllersByBizType.remove("im");
        if (controller != null) {
            controller.release();
        }
        // a new card service, holding none of this test's cards
        WaveCardSDKManager.getInstance().releaseModule(0L);
        WaveCardSDKManager.getInstance().initModule(0L);
    }

    @Test
    public void drawsTheServersLayoutAndATapSendsItsAction() {
        // Both switches are set before the card is stored and the screen is opened.
        GaeaConfigInterface.getInstance().update("im", "en_durbo_schema_android", "true");
        GaeaConfigInterface.getInstance().update("im", "en_durbo_render_android", "true");
        InteractiveCardModel card = new InteractiveCardModel();
        // The id 9001 links three places: the server row, the teardown's remove, and the "9001:"
        // prefix of the recorded interaction.
        card.cardInstanceId = 9001L;
        card.miniAppId = "5000000001";
        card.widgetName = "vote";
        card.version = 1L;
        card.cardData = "{\"yes\":0}";
        card.extension = new HashMap<>();
        // The layout reaches the widget only through the card's extension under "schemaData".
        card.extension.put("schemaData", SCHEMA);
        LocalServer.getInstance().table("interactive_cards").put(9001L, card);

        Activity activity = LauncherTest.open("Cards: wave card");
        // Draining the main looper lets the posted load and bind work finish before any views are
        // read.
        ShadowLooper.idleMainLooper();
        // The content view's first child is the card container, and its first child is the
        // DurboSchemaWidget.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        DurboSchemaWidget widget = (DurboSchemaWidget) container.getChildAt(0);
        FrameLayout column = (FrameLayout) widget.getChildAt(0);
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        float dp = activity.getResources().getDisplayMetrics().density;
        // Schema sizes are dp, converted with the display density and then rounded; at density 2,
        // for example, pad is 16.
        int pad = Math.round(8 * dp);
        // A match_parent column takes the full screen width in pixels.
        assertEquals(screen, column.getLayoutParams().width);
        // the row, the button; the dx node without a template is left out
        assertEquals(2, column.getChildCount());
        FrameLayout row = (FrameLayout) column.getChildAt(0);
        FrameLayout.LayoutParams rowParams = (FrameLayout.LayoutParams) row.getLayoutParams();
        assertEquals(pad, rowParams.leftMargin);
        // The row is match_parent inside the column's padding, so it loses one pad on each side.
        assertEquals(screen - 2 * pad, rowParams.width);
        assertEquals(Math.round(40 * dp), rowParams.height);
        // The row's weights 1 and 3 split the inner width in quarters using integer division; with
        // inner 1000, the first box gets 250 and the second starts at 250 with width 750.
        int inner = screen - 2 * pad;
        FrameLayout.LayoutParams second = (FrameLayout.LayoutParams) row.getChildAt(1).getLayoutParams();
        assertEquals(inner / 4, second.leftMargin);
        assertEquals(inner * 3 / 4, second.width);
        View button = column.getChildAt(1);
        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) button.getLayoutParams();
        // The button sits below the top padding, the 40dp row and its 4dp top margin; at density 2
        // that is 16 + 80 + 8 = 104.
        assertEquals(pad + Math.round(40 * dp) + Math.round(4 * dp), buttonParams.topMargin);
        // The column is sized to its content: at density 2, 104 + 60 for the button + 16 bottom
        // padding = 180.
        assertEquals(pad + Math.round(40 * dp) + Math.round(4 * dp) + Math.round(30 * dp) + pad, column.getLayoutParams().height);

        // performClick returns true only if a click listener ran, which is what the button's onTap
        // event is expected to install.
        assertTrue(button.performClick());
        // The tap's request is processed on the main looper, so the looper is drained before the
        // server table is read.
        ShadowLooper.idleMainLooper();
        Map<Object, Object> interactions = LocalServer.getInstance().table("card_interactions");
        assertEquals(1, interactions.size());
        // The recorded value joins the card id, the actionId and the actionData JSON with colons.
        assertEquals("9001:vote:{\"yes\":1}", interactions.values().iterator().next());
    }
}
