/*
 * Marks a new meeting as running, opens the cloud recording layout sheet from the launcher, and
 * finds its rows by walking the sheet window's view tree. It checks that five rows show with
 * Speech checked, and that tapping the fourth row stores AutoGrid in the meeting's
 * CloudRecordLayout setting and moves the check to it. It also checks that the close button
 * removes the sheet.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.record.CloudRecordLayout;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.CloudRecordLayoutSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.TeleSettingManager;

/** The cloud recording's layout picker from the launcher: one layout checked, a tap picks another for the meeting. */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordLayoutSheetTest {
    private ConfSession session;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    /**
     * Walks the tree depth-first in child order, collecting list rows tagged with a
     * CloudRecordLayout; a matching row's own children are not searched. The list keeps the order
     * in which the rows are found.
     */
    private static void collectRows(View view, List<DtCommonListItemView> rows) {
        if (view instanceof DtCommonListItemView && view.getTag() instanceof CloudRecordLayout) {
            rows.add((DtCommonListItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /**
     * Returns the tag of the single checked row, or null if none; a second checked row fails the
     * test.
     */
    private static CloudRecordLayout checked(List<DtCommonListItemView> rows) {
        CloudRecordLayout checked = null;
        for (DtCommonListItemView row : rows) {
            if (row.getSelectorChecked()) {
                assertNull("one row checked", checked);
                checked = (CloudRecordLayout) row.getTag();
            }
        }
        return checked;
    }

    @Test
    public void opensFromTheLauncherAndKeepsThePickedLayoutForTheMeeting() {
        // Set to Running before the launcher opens the sheet over it.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: cloud recording layout of the meeting");
        ShadowLooper.idleMainLooper();
        List<DtCommonListItemView> rows = new ArrayList<>();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        // Searched from the decor view so every row of the dialog window is found.
        View content = sheet.getDialog().getWindow().getDecorView();
        collectRows(content, rows);
        assertEquals(5, rows.size());
        assertEquals(CloudRecordLayout.Speech, checked(rows));
        // The fourth row found, which the next lines expect to be AutoGrid.
        rows.get(3).performClick();
        CloudRecordLayoutSetting setting = (CloudRecordLayoutSetting) TeleSettingManager.getSetting(session, TeleSettingKey.CloudRecordLayout);
        assertEquals(CloudRecordLayout.AutoGrid, setting.get(null));
        // The same row views now show AutoGrid checked, so the sheet updates in place.
        assertEquals(CloudRecordLayout.AutoGrid, checked(rows));
        content.findViewById(unnamed.R_id.fl_conf_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG));
    }
}
