/*
 * Drives going live in a chat through LiveInterface.joinLiveRoom, with user 1001 signed in. The
 * server's check decides the outcome. A permitted user gets an AnchorActivity carrying the chat id
 * and a LiveInfoObject that is also stored server-side. A chat with live switched off gets a
 * dialog with the server's reason. A live still on air on another device is ended once the user
 * confirms, and then a new one opens. In "anchor_lives", each live's state moves to "living" while
 * on air and "ended" after it is stopped. A live left on air when the app goes away is offered
 * again by LiveLoginTask and resumes pushing in a new room. tearDown resets server tables,
 * profile, anchor session and the unfinished-live record, so each test starts alike.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.live.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Going live in a chat through the live module: the server's permission check opens the anchor's room. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveUtilsTest {

    @Before
    public void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void tearDown() {
        LocalServer.getInstance().table("group_live_switch").clear();
        // Only the status rows of lives recorded in "anchor_live_infos" are dropped. This must run
        // before that table is cleared, or the key set would be empty.
        LocalServer.getInstance().table("anchor_lives").keySet().removeAll(LocalServer.getInstance().table("anchor_live_infos").keySet());
        LocalServer.getInstance().table("anchor_live_infos").clear();
        // Published lives are keyed by the anchor's uid, 1001.
        LocalServer.getInstance().table("published_lives").remove(1001L);
        UserContext.getInstance().saveProfileExtension(null);
        // The anchor session and the unfinished-live record are shared state that would otherwise
        // make the next test offer to resume.
        AnchorSessionHolder.getInstance().destroySession();
        StartLiveUtils.clearUnfinishedLive();
    }

    @Test
    public void thePermittedUserGoesLiveInTheChat() {
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The chat id "start-group-1" becomes the live's cid.
        LiveInterface.getInstance().joinLiveRoom(chat, "start-group-1");
        ShadowLooper.idleMainLooper();

        Intent anchor = shadowOf(chat).getNextStartedActivity();
        assertEquals(AnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("start-group-1", anchor.getStringExtra("cid"));
        LiveInfoObject live = (LiveInfoObject) anchor.getSerializableExtra("intent_key_live_info_object");
        assertEquals("start-group-1", live.cid);
        assertEquals(1001L, live.anchorId);
        // The server has stored the new live under its uuid.
        assertTrue(LocalServer.getInstance().table("anchor_live_infos").containsKey(live.liveUuid));

        // the new live counts down 3-2-1, pushes and is on air; its stop opens its data page
        AnchorActivity room = Robolectric.buildActivity(AnchorActivity.class, anchor).setup().get();
        // Four seconds of looper time let the countdown finish and pushing start.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(AnchorData.LiveStatus.Living, room.presenter.getData().liveStatus);
        assertTrue(((com.alibaba.android.mcslive.LiveSession) room.presenter.getSession().getClient().getSession()).isPushing());
        assertEquals("living", LocalServer.getInstance().table("anchor_lives").get(live.liveUuid));
        // Finishing needs the confirm dialog's positive button, after which the server marks the
        // live "ended".
        room.findViewById(LiveResIds.tv_finish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ended", LocalServer.getInstance().table("anchor_lives").get(live.liveUuid));
        // The data page link carries the live's chat id as cid.
        assertTrue(shadowOf(room).getNextStartedActivity().getDataString().startsWith("dingtalk://dingtalkclient/page/live_data?cid=start-group-1"));
    }

    @Test
    public void theCloudsEncodeSettingForTheLivesClarityReachesTheAnchor() {
        // With the cloud switch on, the stored level-0 setting of 720x1280 at 1500 is the one
        // expected on the anchor's encode info. Both are cleared in finally.
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("live", "enable_cloud_config_android", "true");
        KeyValueStore.putString("sp_key_live_cloud_config", "{\"levels\":{\"0\":{\"width\":720,\"height\":1280,\"bitrate\":1500}}}");
        try {
            Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            LiveInterface.getInstance().joinLiveRoom(chat, "start-group-5");
            ShadowLooper.idleMainLooper();

            AnchorActivity room = Robolectric.buildActivity(AnchorActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
            assertEquals(1500, room.presenter.getData().createLiveInfo.liveEncodeInfo.bitrate);
        } finally {
            com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("live", "enable_cloud_config_android", null);
            KeyValueStore.remove("sp_key_live_cloud_config");
        }
    }

    @Test
    public void aChatWithLiveSwitchedOffShowsTheServersReasonAndOpensNothing() {
        // The value "1" for this chat tells the server that live is switched off there.
        LocalServer.getInstance().table("group_live_switch").put("start-group-2", "1");
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveInterface.getInstance().joinLiveRoom(chat, "start-group-2");
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals("Live is switched off in this chat",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aLiveLeftUnfinishedIsOfferedAtTheNextStartAndContinuesInItsRoom() {
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveInterface.getInstance().joinLiveRoom(chat, "start-group-3");
        ShadowLooper.idleMainLooper();
        Intent room = shadowOf(chat).getNextStartedActivity();
        String uuid = ((LiveInfoObject) room.getSerializableExtra("intent_key_live_info_object")).liveUuid;
        ActivityController<AnchorActivity> anchor = Robolectric.buildActivity(AnchorActivity.class, room).setup();
        // on air, then the app is gone: the server still has the live on air
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // Destroying the room without finishing, then dropping the session, leaves the server with
        // the live still on air.
        anchor.pause().stop().destroy();
        AnchorSessionHolder.getInstance().destroySession();

        Activity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // LiveLoginTask finds that live and shows a sheet. Its first item continues the live.
        new LiveLoginTask().execute();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog sheet = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        android.widget.ListView items = sheet.getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowLooper.idleMainLooper();

        // The new room is opened on the original uuid, not a new live.
        Intent again = shadowOf(next).getNextStartedActivity();
        assertEquals(AnchorActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(uuid, ((LiveInfoObject) again.getSerializableExtra("intent_key_live_info_object")).liveUuid);
        // the room takes the live up again from the server's detail and pushes at once
        AnchorActivity resumed = Robolectric.buildActivity(AnchorActivity.class, again).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(AnchorData.LiveStatus.Living, resumed.presenter.getData().liveStatus);
        assertTrue(((com.alibaba.android.mcslive.LiveSession) resumed.presenter.getSession().getClient().getSession()).isPushing());
    }

    @Test
    public void aLiveOnAnotherDeviceIsStoppedOnceTheUserConfirmsThenANewLiveOpens() {
        // The same anchor, 1001, is already on air from a different deviceId.
        LiveInfoObject elsewhere = new LiveInfoObject();
        elsewhere.liveUuid = "live-elsewhere";
        elsewhere.cid = "start-group-4";
        elsewhere.anchorId = 1001L;
        elsewhere.deviceId = "another-phone";
        LocalServer.getInstance().table("anchor_live_infos").put(elsewhere.liveUuid, elsewhere);
        LocalServer.getInstance().table("anchor_lives").put(elsewhere.liveUuid, "living");
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveInterface.getInstance().joinLiveRoom(chat, "start-group-4");
        ShadowLooper.idleMainLooper();

        // No room opens until the user confirms stopping the other live with the positive button.
        assertNull(shadowOf(chat).getNextStartedActivity());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are live on another device", shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The old live is ended and a new live with a different uuid opens for start-group-4.
        assertEquals("ended", LocalServer.getInstance().table("anchor_lives").get("live-elsewhere"));
        Intent anchor = shadowOf(chat).getNextStartedActivity();
        assertEquals(AnchorActivity.class.getName(), anchor.getComponent().getClassName());
        LiveInfoObject live = (LiveInfoObject) anchor.getSerializableExtra("intent_key_live_info_object");
        assertEquals("start-group-4", live.cid);
        assertTrue(!"live-elsewhere".equals(live.liveUuid));
    }
}
