/*
 * Builds a bare live scene in a plain activity with a group id and a live uuid. A FunctionsPlugin
 * is attached to it with a two-item bar like the portrait audience view's, and the tests drive it
 * through its bar and its menu action entry point. A scene listener records every event fired so a
 * test can look for one. Shown dialogs are read through Robolectric's shadows, and the live's
 * state comes from the local server's anchor_lives table, which is cleared after each test. The
 * full More menu's entries are checked by their tags as the player data changes.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.FunctionsConfig;
import unnamed.LiveSceneImpl;
import unnamed.MenuItem;

/** The player's function bar in a live's scene, set up as the portrait audience view sets it up. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsPluginTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<Event> events = new ArrayList<>();

    @After
    public void clearLives() {
        LocalServer.getInstance().table("anchor_lives").clear();
    }

    /**
     * The config's items are set before the plugin is built, and the plugin is added to the scene
     * before attach. The looper is idled so the bar is built before the test reads it.
     */
    private FunctionsPlugin join(FunctionsConfig config) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        LiveSceneImpl scene = new LiveSceneImpl();
        PlayerData data = scene.getDataManager().getPlayerData();
        data.setCid("live-group-9");
        LivePlayObject live = new LivePlayObject();
        live.uuid = "audience-live-9";
        data.setLivePlayObject(live);
        scene.addListener((event, value) -> events.add(event));
        // the audience view's bar: the small window and "More"
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_FLOAT_WINDOW, "Small window", false, "Window", 0));
        items.add(new MenuItem(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE, "More", false, "More", 0));
        config.setItems(items);
        FunctionsPlugin plugin = new FunctionsPlugin(activity, container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), config);
        scene.addPlugin(plugin);
        plugin.attach(scene);
        ShadowLooper.idleMainLooper();
        return plugin;
    }

    @Test
    public void moreMenuTurnsTheCommentsOff() {
        FunctionsConfig config = new FunctionsConfig();
        // Simple mode gives the bar's two items and the four-item compact menu below.
        config.setSimpleMode(true);
        FunctionsPlugin plugin = join(config);
        assertEquals(2, plugin.widget.getChildCount());

        plugin.widget.findViewWithTag(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE).performClick();
        FunctionMenuDialog menu = (FunctionMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // the compact menu of the portrait view
        assertEquals(4, menu.getItems().size());
        // One tap turns the comment switch off, fires the visibility event and closes the menu.
        menu.findItemView(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_BARRAGE).performClick();

        assertFalse(plugin.playerData.barrageSwitch.getValue());
        assertTrue(events.contains(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE));
        assertFalse(menu.isShowing());
    }

    @Test
    public void theAnchorsStopThatFailsOffersARetry() {
        FunctionsConfig config = new FunctionsConfig();
        FunctionsPlugin plugin = join(config);
        // Set after join on the same config object the plugin was built with; the anchor path
        // below asks to confirm and then calls the server.
        config.setAnchor(true);

        plugin.onMenuAction(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE, true);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the server has no such live on air: the stop fails and a retry is offered
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(retry);
        // The retry is a new dialog, not the confirm shown again.
        assertTrue(retry != confirm && retry.isShowing());

        // The live is now on air, so the retry's stop succeeds and the stored state becomes
        // "ended".
        LocalServer.getInstance().table("anchor_lives").put("audience-live-9", "living");
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ended", LocalServer.getInstance().table("anchor_lives").get("audience-live-9"));
    }

    /**
     * Without the anchor flag the close action only shows a tip: its negative button is hidden,
     * and its positive one leaves the stored live "living".
     */
    @Test
    public void aViewerWhoIsNotAnOwnerCanOnlyBeToldWhoMayClose() {
        FunctionsPlugin plugin = join(new FunctionsConfig());
        LocalServer.getInstance().table("anchor_lives").put("audience-live-9", "living");
        plugin.onMenuAction(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE, true);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(tip.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(android.view.View.GONE, tip.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("living", LocalServer.getInstance().table("anchor_lives").get("audience-live-9"));
    }

    /**
     * Collects the tags of the menu's items in their shown order, so a test can check both which
     * entries are present and which comes first.
     */
    private static List<Integer> tags(FunctionMenuDialog menu) {
        List<Integer> tags = new ArrayList<>();
        for (MenuItem item : menu.getItems()) {
            tags.add(item.tag);
        }
        return tags;
    }

    @Test
    public void theFullMenuFollowsTheLiveAndTheViewersLinkMic() {
        FunctionsPlugin plugin = join(new FunctionsConfig());
        PlayerData data = plugin.playerData;
        // a live relayed from another one: it cannot be closed from here
        data.setRelayLiveId("origin-live");
        plugin.onMenuAction(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE, false);
        List<Integer> relayed = tags((FunctionMenuDialog) ShadowDialog.getLatestDialog());
        assertFalse(relayed.contains(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE));
        // With the live relayed, close is left out and the comment switch comes first.
        assertEquals(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_BARRAGE, (int) relayed.get(0));
        // no bottom tools: the small window stays and the link mic goes
        assertTrue(relayed.contains(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_FLOAT_WINDOW));
        assertFalse(relayed.contains(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_LINK_MIC));

        // on link mic the camera's entries lead; mirroring only while the viewer pushes
        data.setRelayLiveId(null);
        data.setLinkMicConnected(true);
        // The menu is opened again so the list is read from the latest dialog, shown after the
        // change.
        plugin.onMenuAction(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE, false);
        List<Integer> onMic = tags((FunctionMenuDialog) ShadowDialog.getLatestDialog());
        assertEquals(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_CAMERA, (int) onMic.get(0));
        assertFalse(onMic.contains(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MIRROR));
        // Close comes back once the relay id is cleared.
        assertTrue(onMic.contains(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE));
    }
}
