package com.alibaba.android.dingtalk.live.player.linkmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LiveEnterParams;
import unnamed.LivePlayerManager;

/** A viewer applies to link mic from the player: the apply dialog, the server's answer, the applying state. */
@RunWith(RobolectricTestRunner.class)
public class LinkMicControllerTest {

    @Before
    public void setUp() {
        LivePlayerManager.getInstance().currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "enable_link_mic_android", "true");
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", "true");
    }

    @After
    public void tearDown() {
        LivePlayerManager.getInstance().currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "enable_link_mic_android", null);
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", null);
    }

    private Activity openPlayer(String uuid) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = uuid;
        params.livePlayObject.linkMicType = 2;
        params.liveType = LiveType.GROUP_LIVE.value();
        LiveInterface.getInstance().createLiveViewWithParams(activity, new FrameLayout(activity), params);
        return activity;
    }

    private static void tapPositive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anApplicationConfirmedInTheDialogIsSentAndTheViewerWaits() {
        openPlayer("live-link-1");
        LivePlayerManager.getInstance().initLinkMicManager();
        ILinkMicManager manager = LivePlayerManager.getInstance().getLinkMicManager();
        manager.showApplyDialog();
        tapPositive();

        assertEquals(1, manager.getLinkMicStatus());

        // while applying, the applying dialog's cancel withdraws the application on the server
        manager.showApplyingDialog();
        AlertDialog applying = ShadowAlertDialog.getLatestAlertDialog();
        applying.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, manager.getLinkMicStatus());
    }
}
