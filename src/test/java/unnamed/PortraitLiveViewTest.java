/*
 * Runs the audience room's portrait view end to end. openRoom opens the launcher's live and taps
 * full screen, and each test then reaches the room's plugins through the current scene of
 * LivePlayerManager's singleton. The tests cover the title and the menu's comments toggle, the
 * weak hint event, the input panel and the back key, the like button, and the burst set off by
 * like-combo power messages. Live config keys and the player session are shared across tests, so
 * tearDown clears the keys and destroys and drops the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The audience room's portrait view of the launcher's live, opened from its half view as a viewer taps "full screen". */
@RunWith(RobolectricTestRunner.class)
public class PortraitLiveViewTest {

    @After
    public void tearDown() {
        // Nulls the three live keys that the burst test turns on, so later tests see them unset.
        GaeaConfigInterface.getInstance().update("live", "live_room_upgrade_supported", null);
        GaeaConfigInterface.getInstance().update("live", "enable_player_enter_anim_0807", null);
        GaeaConfigInterface.getInstance().update("live", "live_room_praise_boom_android", null);
        // the session's player leaves no listener behind (its comments' IM listener among them)
        if (LivePlayerManager.getInstance().currentSession != null) {
            LivePlayerManager.getInstance().currentSession.doDestroy(false);
        }
        // Dropping the reference means the next test never finds an already-destroyed session
        // here.
        LivePlayerManager.getInstance().currentSession = null;
    }

    /** The launcher's live on air, put to full screen as a viewer taps it. */
    private Activity openRoom() {
        // Puts the live on air in the launcher's rows before the room is opened.
        com.alibaba.android.rimet.LauncherRows.audienceRoomLive();
        Activity room = com.alibaba.android.rimet.LauncherTest.open("Live: audience room");
        ShadowLooper.idleMainLooper();
        // The full-screen tap switches the scene to portrait; the looper runs afterward so the
        // portrait views exist when the caller looks them up.
        room.findViewById(LiveResIds.tv_to_full).performClick();
        ShadowLooper.idleMainLooper();
        return room;
    }

    @Test
    public void theRoomShowsItsTitleAndItsMenuTurnsTheCommentsOff() {
        Activity activity = openRoom();

        assertEquals("All-hands meeting", ((TextView) activity.findViewById(R.id.live_room_title)).getText().toString());
        View comments = activity.findViewById(LiveResIds.v_barrage_container);
        assertNotNull(comments);
        FunctionsPlugin functions = LivePlayerManager.getInstance().getScene().getPlugin(FunctionsPlugin.class);
        // The more button is found by its tag on the functions widget, and its click shows a
        // FunctionMenuDialog, read back as the latest dialog.
        functions.widget.findViewWithTag(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE).performClick();
        FunctionMenuDialog menu = (FunctionMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findItemView(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_BARRAGE).performClick();

        // Choosing the comments item both closes the menu and hides the comment list.
        assertFalse(menu.isShowing());
        BarrageListPlugin list = LivePlayerManager.getInstance().getScene().getPlugin(BarrageListPlugin.class);
        assertEquals(View.GONE, list.listView.getVisibility());
    }

    @Test
    public void aWeakHintOfTheSceneShowsAtTheTopOfTheRoom() {
        openRoom();
        TopHintPlugin hint = LivePlayerManager.getInstance().getScene().getPlugin(TopHintPlugin.class);
        // The hint view is hidden until the scene publishes a weak hint.
        assertEquals(View.GONE, hint.hintView.getVisibility());

        // The event's payload is the text that the hint view shows.
        LivePlayerManager.getInstance().getScene().publishEvent(Event.UI_SHOW_WEAK_HINT, "The network is slow");

        assertEquals(View.VISIBLE, hint.hintView.getVisibility());
        assertEquals("The network is slow", hint.hintView.getText().toString());
    }

    private static void pressBack(Activity activity) {
        // Only an ACTION_DOWN is sent, through the window's callback; the looper then runs so the
        // effects of the key can be seen.
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEmptyCommentIsRefusedAndBackClosesThePanelBeforeTheRoom() {
        Activity activity = openRoom();
        ILiveSceneViewController player = (ILiveSceneViewController) LivePlayerManager.getInstance().getLivePlayer(false);
        // openRoom leaves the player in the portrait scene.
        assertEquals(LiveSceneViewType.TYPE_PORTRAIT, player.getCurrentSceneViewType());

        activity.findViewById(R.id.live_barrage_input).performClick();
        View panel = activity.findViewById(LiveResIds.et_input);
        assertEquals(View.VISIBLE, ((View) panel.getParent()).getVisibility());
        activity.findViewById(LiveResIds.btn_send).performClick();
        // Sending with the input empty is refused with this toast.
        assertEquals(activity.getString(R.string.dt_live_cannot_send_empty_text), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.live_barrage_input).performClick();
        // The first back closes the open input panel and leaves the scene in portrait; only the
        // second back goes to the half view, whose layout has no room title.
        pressBack(activity);
        assertEquals(View.GONE, ((View) panel.getParent()).getVisibility());
        assertEquals(LiveSceneViewType.TYPE_PORTRAIT, player.getCurrentSceneViewType());
        pressBack(activity);
        assertEquals(LiveSceneViewType.HALF, player.getCurrentSceneViewType());
        assertEquals(null, activity.findViewById(R.id.live_room_title));
    }

    @Test
    public void aTapOnTheLikeButtonAddsALikeToTheRoomsCount() {
        Activity activity = openRoom();
        FavorPlugin favor = LivePlayerManager.getInstance().getScene().getPlugin(FavorPlugin.class);
        View like = favor.widget.widgetView.findViewById(LiveResIds.praise_button);
        TextView count = favor.widget.widgetView.findViewById(LiveResIds.praise_count);
        like.performClick();
        like.performClick();

        // Two taps from a count of zero show "2" and hold 2 in the widget.
        assertEquals("2", count.getText().toString());
        assertEquals(2L, favor.widget.getPraiseCount());
    }

    /**
     * Builds a like-combo power message of type 104 with empty JSON data, addressed by topic; the
     * test uses it with this live's topic and with another's.
     */
    private static PowerMessage likeCombo(String topic) {
        PowerMessage message = new PowerMessage();
        message.topic = topic;
        message.type = 104;
        message.data = "{}".getBytes();
        return message;
    }

    @Test
    public void aComboOfLikesOfTheLiveBurstsOverTheRoomAndARepeatReplacesTheBurst() throws InterruptedException {
        // the room's audience events (the live's power messages of likes and entries) and its burst are on
        GaeaConfigInterface.getInstance().update("live", "live_room_upgrade_supported", "true");
        GaeaConfigInterface.getInstance().update("live", "enable_player_enter_anim_0807", "true");
        GaeaConfigInterface.getInstance().update("live", "live_room_praise_boom_android", "true");
        openRoom();
        PraiseBoomPlugin boom = LivePlayerManager.getInstance().getScene().getPlugin(PraiseBoomPlugin.class);
        String topic = LivePlayerManager.getInstance().getScene().getDataManager().getPlayerData().getTopic();
        assertEquals(null, boom.getBoomView());

        // A combo on another live's topic shows no burst.
        DataChangeNotifier.INSTANCE.notify(likeCombo("another-live"));
        assertEquals(null, boom.getBoomView());
        DataChangeNotifier.INSTANCE.notify(likeCombo(topic));
        LottieAnimationView first = boom.getBoomView();
        // The burst view is added to the plugin's root view.
        assertSame(boom.getRootView(), first.getParent());
        // The animation loads asynchronously, so the loop polls for up to 5 seconds, idling the
        // main looper every 20 ms, until the composition arrives.
        long end = System.currentTimeMillis() + 5000;
        while (first.getComposition() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(first.getComposition());

        DataChangeNotifier.INSTANCE.notify(likeCombo(topic));
        // A repeat combo replaces the burst: a new view is attached to the root and the first one
        // is detached.
        assertNotSame(first, boom.getBoomView());
        assertEquals(null, first.getParent());
        assertSame(boom.getRootView(), boom.getBoomView().getParent());
    }
}
