/*
 * Tests the live settings page opened from the launcher, once for a meeting that has the
 * "ConfLive" function and once with no session set up by the test. The first test counts live
 * starts through a listener registered on LiveManager for the session. It then takes the control
 * button through the agreement prompt, the start, and the confirmation shown when a running live
 * is stopped. The second test expects the control and agreement hidden under a mask, with a
 * privilege guide shown. tearDown ends any session so the engine singleton starts clean.
 */
package com.alibaba.android.teleconf.mozi.panel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.live.LiveManager;
import com.alibaba.android.teleconf.mozi.panel.PrivilegeGuideView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ConfLimitStringResources;
import unnamed.R_id;

/** The live settings page of the running meeting, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingsPageTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    /**
     * Reads a string resource, so the expected labels follow the resources rather than literal
     * text.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static AppCompatActivity open() {
        AppCompatActivity page = (AppCompatActivity) LauncherTest.open("Teleconf: live settings of the meeting");
        // Idles so the page has applied its state before any view is read.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void agreementThenStartAndARunningLiveAsksBeforeItPauses() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setState(IConfSession.ConfState.Running);
        // This entry is what separates the two tests: with it the live controls show, without it
        // the page is locked.
        session.getConfInfo().enabledFunctions.add("ConfLive");
        AtomicInteger starts = new AtomicInteger();
        // Each live start calls the listener once, so the counter gives the number of starts made.
        LiveManager.getInstance(session).addLiveStartListener(starts::incrementAndGet);
        AppCompatActivity page = open();
        Button control = page.findViewById(R_id.tele_conf_live_control);
        DtIconfontCheckbox agreement = page.findViewById(R_id.tele_conf_live_user_agreement_checkbox);
        assertEquals(string(ConfLimitStringResources.dt_conf_live_start), control.getText().toString());
        assertEquals(View.GONE, page.findViewById(R_id.conf_live_settings_privilege_guide).getVisibility());
        // With the function enabled, the settings container holds five children and the privilege
        // guide stays hidden.
        assertEquals(5, ((android.view.ViewGroup) page.findViewById(R_id.conf_live_settings_container)).getChildCount());

        // not agreed yet: the agreement is asked, and accepting only ticks it
        control.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the agreement only ticks the checkbox. Starts stays at 0 until a second click
        // on the control.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(agreement.isCheckboxChecked());
        assertEquals(0, starts.get());
        control.performClick();
        assertEquals(1, starts.get());

        // After updateLiveStatus(1) the control shows the stop label. A click then opens a
        // confirmation dialog and the start count stays at 1.
        LiveManager.getInstance(session).updateLiveStatus(1);
        assertEquals(string(ConfLimitStringResources.dt_conf_live_cmd_stop), control.getText().toString());
        control.performClick();
        AlertDialog pause = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertEquals(1, starts.get());
    }

    @Test
    public void withoutThePaidFunctionTheSettingsAreLockedUnderTheGuide() {
        AppCompatActivity page = open();
        assertEquals(View.GONE, page.findViewById(R_id.tele_conf_live_control).getVisibility());
        assertEquals(View.GONE, page.findViewById(R_id.tele_conf_live_user_agreement_checkbox).getVisibility());
        View mask = page.findViewById(R_id.conf_live_setting_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        PrivilegeGuideView guide = page.findViewById(R_id.conf_live_settings_privilege_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // In this setup the guide is shown without any upgrade target.
        assertFalse(guide.getUpgradeTarget() != null);
    }
}
