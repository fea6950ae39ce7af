/*
 * Opens the layout sheet from the launcher over the current meeting, drives it by tapping its
 * buttons, and reads the result back from the session's PageLayoutMode setting. The first test
 * checks the member limits of the speaker and nine-grid layouts, and that the nine-grid warning is
 * asked only the first time. The second checks that a fold closes the sheet when
 * enable_fold_status_listen is on. The third checks that a meeting already running, with its
 * layout set, is the one the sheet opens over and highlights. tearDown ends the session and resets
 * the fold config and the signed-in profile.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.R;
import unnamed.TeleSettingManager;

/** The layout mode switch of a meeting, its bottom sheet opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LayoutModeSwitchDialogTest {
    private ConfSession session;
    private AppCompatActivity screen;
    private LayoutModeSwitchDialog sheet;

    /** Opens the launcher's layout sheet over the running meeting (the host starts one if none runs). */
    private void open() {
        // a signed-in user: the page stays open while the taps' clock runs
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 100L;
        UserContext.getInstance().saveProfileExtension(profile);
        screen = (AppCompatActivity) LauncherTest.open("Teleconf: layout of the meeting");
        ShadowLooper.idleMainLooper();
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // The sheet is the fragment the host activity adds under SHEET_TAG.
        sheet = (LayoutModeSwitchDialog) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_fold_status_listen", null);
        UserContext.getInstance().saveProfileExtension(null);
    }

    private void tap(int id) {
        // Each tap first moves the shadow clock on by a second, so no two taps in a test fall at
        // the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        sheet.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private LayoutMode mode() {
        // get(null) returns null until a layout has been applied.
        return ((PageLayoutModeSetting) TeleSettingManager.getSetting(session, TeleSettingKey.PageLayoutMode)).get(null);
    }

    @Test
    public void layoutsNeedEnoughMembersAndNineGridAsksOnce() {
        open();
        View fourGrid = sheet.getDialog().findViewById(R.id.four_grid_button);
        // The highlighted button has a background and the others have none; four-grid starts
        // highlighted.
        assertNotNull(fourGrid.getBackground());

        tap(R.id.speaker_layout_button);
        assertEquals("This layout needs more than 2 members in the meeting", ShadowToast.getTextOfLatestToast());
        // The tap is refused with the member count as it stands, and no layout is applied.
        assertNull(mode());

        session.members.add(new ConfMember());
        // Two more members satisfy the speaker layout, and the highlight moves off four-grid.
        session.members.add(new ConfMember());
        tap(R.id.speaker_layout_button);
        assertEquals(LayoutMode.Speaker, mode());
        assertNull(fourGrid.getBackground());

        tap(R.id.nine_grid_button);
        // Nine-grid asks for more than 3 members, one more than speaker needs.
        assertEquals("This layout needs more than 3 members in the meeting", ShadowToast.getTextOfLatestToast());
        session.members.add(new ConfMember());
        tap(R.id.nine_grid_button);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // The warning is up, and the layout stays Speaker until it is answered.
        assertEquals(LayoutMode.Speaker, mode());
        // The negative button is the one that applies nine-grid.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LayoutMode.NineGrid, mode());

        tap(R.id.speaker_layout_button);
        // Having agreed once, switching back to nine-grid applies it without a new warning.
        tap(R.id.nine_grid_button);
        assertEquals(LayoutMode.NineGrid, mode());
    }

    @Test
    public void foldingTheDeviceClosesTheSheetWhereFoldsAreFollowed() {
        // Set before open so the config is in place when the sheet is built.
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_fold_status_listen", "true");
        open();

        FoldStatusManager.getInstance(session).setFolded(true);
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG));
    }

    @Test
    public void opensFromTheLauncherOverTheRunningMeeting() {
        ConfSession running = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        running.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        ((PageLayoutModeSetting) TeleSettingManager.getSetting(running, TeleSettingKey.PageLayoutMode)).set(LayoutMode.Speaker);
        open();
        // open picked up this session, so the sheet reflects its Speaker layout.
        assertEquals(running, session);
        // the meeting's layout is the one highlighted
        assertNotNull(sheet.getDialog().findViewById(R.id.speaker_layout_button).getBackground());
        assertNull(sheet.getDialog().findViewById(R.id.four_grid_button).getBackground());
    }
}
