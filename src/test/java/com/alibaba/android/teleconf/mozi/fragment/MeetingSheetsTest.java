/*
 * Starts a meeting in setUp and opens three of its screens through the launcher, each as a
 * fragment the host activity keeps under SHEET_TAG. The noise test picks strong suppression and
 * checks the rows, and that both ns and ens are enabled on the audio processing control. The
 * watermark test checks that the sheet holds a Flutter page and closes when the watermark manager
 * dismisses it. The loading test checks that the text shows only when the intent carries
 * EXTRA_LOADING_TEXT. tearDown ends the meeting.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.manager.WatermarkEventManager;
import com.alibaba.android.teleconf.mozi.v3.conf.loading.TeleVideoConfLoadingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.R_id;
import unnamed.TaskRunner;

/** The meeting's loading screen, noise suppression picker and watermark sheet, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSheetsTest {
    private ConfSession session;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    @Test
    public void pickingStrongSuppressionTurnsOnBothSuppressorsAndCloseDismisses() throws Exception {
        // Marked Running before the sheet opens over it.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: noise suppression of the meeting");
        ShadowLooper.idleMainLooper();
        TeleConfEnhanceNoiseContainerFragment sheet = (TeleConfEnhanceNoiseContainerFragment) host.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        DtCommonListItemView strong = sheet.getDialog().findViewById(R_id.tele_conf_noise_strong);
        DtCommonListItemView weak = sheet.getDialog().findViewById(R_id.tele_conf_noise_weak);
        // Weak is the checked choice before any tap.
        assertTrue(weak.getSelectorChecked());
        assertFalse(strong.getSelectorChecked());

        strong.performClick();
        // A task is queued on TaskRunner after the click; waiting up to five seconds for it gives
        // the work the click started time to finish before the checks.
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(strong.getSelectorChecked());
        assertFalse(weak.getSelectorChecked());
        // Strong turns on both suppressors, ns and ens.
        assertTrue(session.getAudioProcessingCtl().isEnabled("ns"));
        assertTrue(session.getAudioProcessingCtl().isEnabled("ens"));

        // The close button removes the sheet from the manager.
        sheet.getDialog().findViewById(R_id.fl_conf_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG));
    }

    @Test
    public void watermarkSheetClosesWhenTheWatermarkManagerAsks() {
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: watermark of the meeting");
        ShadowLooper.idleMainLooper();
        TeleConfFlutterWatermarkContainerFragment sheet = (TeleConfFlutterWatermarkContainerFragment) host.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        assertTrue(sheet.getDialog().isShowing());
        // the sheet holds the meeting's watermark page, a Flutter page
        assertTrue(sheet.getContentFragment() instanceof com.alibaba.dingtalk.flutterimpl.FlutterInterfaceImpl.FlutterPageFragment);

        // A dismiss through the manager of the current session, with no click, is what closes the
        // sheet.
        WatermarkEventManager.getInstance(ConfEngine.getInstance().getCurrentSession()).dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG));
    }

    @Test
    public void loadingScreenShowsItsTextOnlyWhenGiven() {
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: loading the meeting");
        // Read straight after open; the fragment's view is there without idling.
        TextView text = host.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG)
                .getView().findViewById(R_id.tele_video_conf_loading_text);
        assertEquals(View.VISIBLE, text.getVisibility());
        // The launcher's intent carries the text shown here.
        assertEquals("Joining the meeting", text.getText().toString());

        // A copy of the launcher's intent without EXTRA_LOADING_TEXT, so everything else stays the
        // same.
        android.content.Intent withoutText = new android.content.Intent(host.getIntent());
        withoutText.removeExtra(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.EXTRA_LOADING_TEXT);
        // A second host is built from that copy, and its loading text must be hidden.
        AppCompatActivity plain = Robolectric.buildActivity(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.class,
                withoutText).setup().get();
        assertEquals(View.GONE, plain.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG)
                .getView().findViewById(R_id.tele_video_conf_loading_text).getVisibility());
    }
}
