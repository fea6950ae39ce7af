/*
 * Opens ScanLiveActivity from the launcher's "Live: scan live" row or from a scan deep link. It
 * checks the camera preview, the countdown before the push, the pushed address, stopping, leaving
 * before the countdown ends and clarity changes. With the config switch on, it checks the link-mic
 * path, where the push runs through an RTMP session. Before each test camera and microphone
 * permissions are granted and a profile is saved. Afterwards the switch and profile are cleared
 * and AnchorManager's live is released, because AnchorManager is a shared singleton whose living
 * state these tests assert.
 */
package com.alibaba.android.dingtalk.live.ui.scanlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LinkMicClientImpl;
import unnamed.LiveResIds;
import unnamed.RtmpClient;
import unnamed.RtmpSession;

/** The push page of a scanned push address: preview, countdown, push, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLiveActivityTest {
    /**
     * Config key shared by the tests that turn the switch on and by signOut, which clears it.
     */
    private static final String UNIFORM_SWITCH = "enable_scan_live_portrait_0504_android";

    @Before
    public void signInWithCameraAndMicrophone() {
        // Both permissions are granted before any page opens, so the preview can start without a
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 42L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void signOut() {
        GaeaConfigInterface.getInstance().update("live", UNIFORM_SWITCH, null);
        UserContext.getInstance().saveProfileExtension(null);
        // Ends any live AnchorManager still holds, so isLiving does not carry into the next test.
        AnchorManager.getInstance().releaseLive();
    }

    /**
     * Reads a view's text by id; it throws ClassCastException if the view is not a TextView.
     */
    private static String text(ScanLiveActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownPushesToTheScannedAddressAndStopLeaves() {
        ScanLiveActivity page = (ScanLiveActivity) LauncherTest.open("Live: scan live");
        assertEquals("Product launch", text(page, LiveResIds.tv_title));
        assertTrue(page.pushInstance.isPreviewing());
        assertEquals("High definition", text(page, LiveResIds.tv_clarity));

        // Starting hides the start button and shows a countdown beginning at "5".
        page.findViewById(LiveResIds.btn_push_start).performClick();
        assertEquals(View.GONE, page.findViewById(LiveResIds.btn_push_start).getVisibility());
        assertEquals("5", text(page, LiveResIds.tv_anim_start));
        // 7000 ms of looper time covers the whole countdown and the start of the push.
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        // decoded once: the address as the code that was scanned gave it
        assertEquals("rtmp://127.0.0.1/live/scan-live-1?auth=1", page.pushInstance.getPushUrl());
        assertEquals("Live status living", text(page, LiveResIds.tv_status));
        assertTrue(AnchorManager.getInstance().isLiving());

        // Stop asks for confirmation first; only the positive button ends the live and finishes
        // the page.
        page.findViewById(LiveResIds.tv_stop).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingBeforeTheCountdownEndsStartsNoPush() {
        ScanLiveActivity page = (ScanLiveActivity) LauncherTest.open("Live: scan live");
        page.findViewById(LiveResIds.btn_push_start).performClick();
        // onStop is called directly during the countdown. After 7 s of looper time no push has a
        // URL, the start button is back and the live info is hidden.
        page.onStop();
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        assertEquals(null, page.pushInstance.getPushUrl());
        assertEquals(View.VISIBLE, page.findViewById(LiveResIds.btn_push_start).getVisibility());
        assertEquals(View.GONE, page.findViewById(LiveResIds.layout_liveinfo).getVisibility());
    }

    @Test
    public void anAddressWithoutTitleClosesThePage() {
        // The deep link's pushUrl is URL-encoded and there is no title parameter, which makes the
        // page finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanLiveActivity.class)
                .setData(Uri.parse("dingtalk://dingtalkclient/page/scanlive?pushUrl=rtmp%3A%2F%2F127.0.0.1%2Flive%2Fx"));
        ScanLiveActivity page = Robolectric.buildActivity(ScanLiveActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        // Passes whether the pusher was never created or was created without a push URL.
        assertFalse(page.pushInstance != null && page.pushInstance.getPushUrl() != null);
    }

    @Test
    public void anotherClarityRebuildsThePusherAndTheSameOneDoesNot() {
        ScanLiveActivity page = (ScanLiveActivity) LauncherTest.open("Live: scan live");
        // Kept to compare by identity after each clarity pick.
        com.taobao.anchor.PushInstance first = page.pushInstance;

        page.findViewById(LiveResIds.tv_clarity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(first == page.pushInstance);

        page.findViewById(LiveResIds.tv_clarity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("Standard", text(page, LiveResIds.tv_clarity));
        assertTrue(first.isReleased());
        assertEquals(1, AnchorManager.getInstance().getLiveInfo().codeLevel);
        assertTrue(page.pushInstance.isPreviewing());
    }

    @Test
    public void withTheUniformSwitchTheLiveTakesTheClarityPicked() {
        // The switch is set before the page opens, so this test and the next go through the
        // link-mic path from the start.
        GaeaConfigInterface.getInstance().update("live", UNIFORM_SWITCH, "true");
        ScanLiveActivity page = (ScanLiveActivity) LauncherTest.open("Live: scan live");
        page.findViewById(LiveResIds.tv_clarity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("Standard", text(page, LiveResIds.tv_clarity));
        assertEquals(1, AnchorManager.getInstance().getLiveInfo().codeLevel);
        // The link-mic client made on this path is destroyed here because signOut does not destroy
        // it.
        page.linkMicClient.destroy();
    }

    @Test
    public void withTheUniformSwitchTheLinkMicClientGoesLiveInTheAddressOrientation() {
        GaeaConfigInterface.getInstance().update("live", UNIFORM_SWITCH, "true");
        ScanLiveActivity page = (ScanLiveActivity) LauncherTest.open("Live: scan live");
        try {
            // With the switch on, the live is already created once the page opens.
            assertTrue(page.liveCreated);
            // no isLandscape in the address: landscape
            assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
            // The live's input stream is the scanned address exactly as it was given.
            assertEquals("rtmp://127.0.0.1/live/scan-live-1?auth=1", AnchorManager.getInstance().getLiveInfo().inputStreamUrl);

            page.findViewById(LiveResIds.btn_push_start).performClick();
            ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
            assertEquals("Live status living", text(page, LiveResIds.tv_status));
            // Two more seconds of looper time make the running time show a value under ten
            // seconds.
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertTrue(text(page, LiveResIds.tv_duration).startsWith("00:0"));
            // the push runs through the RTMP session: its client publishes the camera and pushes to
            // the scanned address with the camera and the microphone open
            RtmpSession session = (RtmpSession) ((LinkMicClientImpl) page.linkMicClient).liveSession;
            RtmpClient client = (RtmpClient) session.rtmpClient;
            assertEquals("rtmp://127.0.0.1/live/scan-live-1?auth=1", client.pushInstance.getPushUrl());
            assertTrue(client.getPublisher().isPublishing("camera"));
            assertTrue(client.pushInstance.isPushing() && session.isCameraOpen() && session.isMicOpen());
            // leaving the page stops the push, camera and microphone; coming back pushes again
            String shown = text(page, LiveResIds.tv_duration);
            page.onStop();
            assertFalse(client.pushInstance.isPushing() || session.isCameraOpen() || session.isMicOpen());
            page.onStart();
            assertTrue(client.pushInstance.isPushing() && session.isCameraOpen() && session.isMicOpen());
            // and the running time counts on
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertNotEquals(shown, text(page, LiveResIds.tv_duration));
        } finally {
            // Destroying the client in finally releases it even when an assertion fails.
            page.linkMicClient.destroy();
        }
    }
}
