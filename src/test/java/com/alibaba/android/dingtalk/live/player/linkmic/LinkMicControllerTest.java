/*
 * Runs a viewer with uid 7 through link mic in the launcher's group chat live, with the link mic
 * config switch on and the stored live set to take viewers. One test applies through the dialog
 * and then withdraws. The other dispatches an invite, accepts it with the mic off and ends the
 * link. The link mic manager is created only after the room is open, and every step idles the main
 * looper so server answers and dialogs are in place before the status codes and views are read.
 * Teardown destroys the session and clears the config, profile and stored rows.
 */
package com.alibaba.android.dingtalk.live.player.linkmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.LiveView;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.rimet.LauncherRows;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveEnterParams;
import unnamed.LiveResIds;
import unnamed.PushEventCenter;
import unnamed.LivePlayerManager;

/** A viewer of a group chat's live room (from the launcher) on link mic: the apply dialog, the server's answer, the applying state; an invite accepted. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicControllerTest {

    @Before
    public void setUp() {
        // Starts with no session so the room opened next creates its own player.
        LivePlayerManager.getInstance().currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "enable_link_mic_android", "true");
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        // Matches the invitee id "7" in the invite test, so the invite is addressed to this user.
        profile.uid = 7L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void tearDown() {
        // the session's player leaves no listener behind (its comments' IM listener among them)
        if (LivePlayerManager.getInstance().currentSession != null) {
            LivePlayerManager.getInstance().currentSession.doDestroy(false);
        }
        LivePlayerManager.getInstance().currentSession = null;
        // Null is passed to undo the true set in setUp.
        GaeaConfigInterface.getInstance().update("live", "enable_link_mic_android", null);
        UserContext.getInstance().saveProfileExtension(null);
        // the next test stores its live again (LauncherRows)
        LocalServer.getInstance().table("live_stream_details").remove("group-live-1");
        // Applications sent by one test would otherwise still be on the server in the next.
        LocalServer.getInstance().table("link_mic_applies").clear();
    }

    /** The launcher's live on air in a group chat ("IM: group chat live"), here one that takes viewers on link mic. */
    private Activity openRoom() {
        LauncherRows.groupChatLive();
        ((LiveDetailModel) LocalServer.getInstance().table("live_stream_details").get("group-live-1")).liveInfo.linkMicType = 2;
        Activity activity = LauncherTest.open("IM: group chat live");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Asserts that the latest alert dialog is showing before clicking its positive button. It then
     * idles so the click's server call and its answer have run.
     */
    private static void tapPositive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anApplicationConfirmedInTheDialogIsSentAndTheViewerWaits() {
        openRoom();
        // The manager is built only once the room is open, and fetched after.
        LivePlayerManager.getInstance().initLinkMicManager();
        ILinkMicManager manager = LivePlayerManager.getInstance().getLinkMicManager();
        manager.showApplyDialog();
        tapPositive();

        // Status 1 after the confirmed application; the withdrawal below brings it back to 0.
        assertEquals(1, manager.getLinkMicStatus());

        // while applying, the applying dialog's cancel withdraws the application on the server
        manager.showApplyingDialog();
        AlertDialog applying = ShadowAlertDialog.getLatestAlertDialog();
        applying.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, manager.getLinkMicStatus());
    }

    @Test
    public void anAcceptedInviteShowsTheViewersCameraOverThePlayerUntilTheLinkEnds() {
        Activity activity = openRoom();
        // Camera and audio are granted before the invite so accepting it can start the viewer's
        // camera.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePlayerManager.getInstance().initLinkMicManager();
        ILinkMicManager manager = LivePlayerManager.getInstance().getLinkMicManager();

        LinkMicInvitePushModel invite = new LinkMicInvitePushModel();
        invite.confInfo = new LinkMicConfInfoModel();
        invite.confInfo.conferenceId = "conf-1";
        invite.confInvitee = new LinkMicConfUserModel();
        invite.confInvitee.userId = "7";
        invite.confInvitee.attendStatus = 1;
        PushEventCenter.linkMicInvite.dispatch(invite);
        ShadowLooper.idleMainLooper();

        // The invite alone moves the status to 3 and opens the handle dialog.
        assertEquals(3, manager.getLinkMicStatus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LinkMicHandleDialog3);
        // the viewer joins with the mic off
        dialog.findViewById(LiveResIds.toggle_mic).performClick();
        assertFalse(LiveEngine.getInstance().getLiveSession().getSelf().isMicOpen());
        dialog.findViewById(LiveResIds.btn_ok).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(manager.isLinkMicOn());
        ViewGroup video = LivePlayerManager.getInstance().getVideoKit().getView();
        LiveView liveView = findLiveView(video);
        // The viewer's camera is one LiveView with a single child among the direct children of the
        // player's video view.
        assertTrue(liveView != null && liveView.getChildCount() == 1);

        // Asks before closing; the positive button confirms, after which the status is 0 and the
        // LiveView is gone.
        manager.tryCloseLinkMicWithWarning(null);
        tapPositive();
        assertEquals(0, manager.getLinkMicStatus());
        assertEquals(null, findLiveView(video));
    }

    /**
     * Checks only direct children and returns the first LiveView, or null when there is none.
     */
    private static LiveView findLiveView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof LiveView) {
                return (LiveView) parent.getChildAt(i);
            }
        }
        return null;
    }
}
