package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.R;
import unnamed.TeleSettingManager;

/** The layout mode switch of a meeting, shown as its bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class LayoutModeSwitchDialogTest {
    private ConfSession session;
    private AppCompatActivity screen;
    private LayoutModeSwitchDialog sheet;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new LayoutModeSwitchDialog();
        sheet.show(screen.getSupportFragmentManager(), "layout");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    private void tap(int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        sheet.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private LayoutMode mode() {
        return ((PageLayoutModeSetting) TeleSettingManager.getSetting(session, TeleSettingKey.PageLayoutMode)).get(null);
    }

    @Test
    public void layoutsNeedEnoughMembersAndNineGridAsksOnce() {
        View fourGrid = sheet.getDialog().findViewById(R.id.four_grid_button);
        assertNotNull(fourGrid.getBackground());

        tap(R.id.speaker_layout_button);
        assertEquals("This layout needs more than 2 members in the meeting", ShadowToast.getTextOfLatestToast());
        assertNull(mode());

        session.members.add(new ConfMember());
        session.members.add(new ConfMember());
        tap(R.id.speaker_layout_button);
        assertEquals(LayoutMode.Speaker, mode());
        assertNull(fourGrid.getBackground());

        tap(R.id.nine_grid_button);
        assertEquals("This layout needs more than 3 members in the meeting", ShadowToast.getTextOfLatestToast());
        session.members.add(new ConfMember());
        tap(R.id.nine_grid_button);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(LayoutMode.Speaker, mode());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LayoutMode.NineGrid, mode());

        tap(R.id.speaker_layout_button);
        tap(R.id.nine_grid_button);
        assertEquals(LayoutMode.NineGrid, mode());
    }

    @Test
    public void foldingTheDeviceClosesTheSheetWhereFoldsAreFollowed() {
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_fold_status_listen", "true");
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        sheet = new LayoutModeSwitchDialog();
        sheet.show(screen.getSupportFragmentManager(), "folding");
        ShadowLooper.idleMainLooper();

        FoldStatusManager.getInstance(session).setFolded(true);
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("folding"));
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_fold_status_listen", "false");
    }

    @Test
    public void opensFromTheLauncherOverTheRunningMeeting() {
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        ((PageLayoutModeSetting) TeleSettingManager.getSetting(session, TeleSettingKey.PageLayoutMode)).set(LayoutMode.Speaker);
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: layout of the meeting");
        ShadowLooper.idleMainLooper();
        sheet = (LayoutModeSwitchDialog) host.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        // the meeting's layout is the one highlighted
        assertNotNull(sheet.getDialog().findViewById(R.id.speaker_layout_button).getBackground());
        assertNull(sheet.getDialog().findViewById(R.id.four_grid_button).getBackground());
    }
}
