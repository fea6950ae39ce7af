package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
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
        // the session's player leaves no listener behind (its comments' IM listener among them)
        if (LivePlayerManager.getInstance().currentSession != null) {
            LivePlayerManager.getInstance().currentSession.doDestroy(false);
        }
        LivePlayerManager.getInstance().currentSession = null;
    }

    /** The launcher's live on air, put to full screen as a viewer taps it. */
    private Activity openRoom() {
        com.alibaba.android.rimet.LauncherRows.audienceRoomLive();
        Activity room = com.alibaba.android.rimet.LauncherTest.open("Live: audience room");
        ShadowLooper.idleMainLooper();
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
        functions.widget.findViewWithTag(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_MORE).performClick();
        FunctionMenuDialog menu = (FunctionMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findItemView(FunctionsPlugin.MoreMenuFunction.TAG_FUNCTION_BARRAGE).performClick();

        assertFalse(menu.isShowing());
        BarrageListPlugin list = LivePlayerManager.getInstance().getScene().getPlugin(BarrageListPlugin.class);
        assertEquals(View.GONE, list.listView.getVisibility());
    }

    private static void pressBack(Activity activity) {
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEmptyCommentIsRefusedAndBackClosesThePanelBeforeTheRoom() {
        Activity activity = openRoom();
        ILiveSceneViewController player = (ILiveSceneViewController) LivePlayerManager.getInstance().getLivePlayer(false);
        assertEquals(LiveSceneViewType.TYPE_PORTRAIT, player.getCurrentSceneViewType());

        activity.findViewById(R.id.live_barrage_input).performClick();
        View panel = activity.findViewById(LiveResIds.et_input);
        assertEquals(View.VISIBLE, ((View) panel.getParent()).getVisibility());
        activity.findViewById(LiveResIds.btn_send).performClick();
        assertEquals(activity.getString(R.string.dt_live_cannot_send_empty_text), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.live_barrage_input).performClick();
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

        assertEquals("2", count.getText().toString());
        assertEquals(2L, favor.widget.getPraiseCount());
    }
}
