package com.alibaba.android.teleconf.mozi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.R_id;
import unnamed.TeleSettingManager;

/** The cloud recording's layout picker in a meeting sheet: one layout checked, a tap picks another, close shuts the sheet. */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordLayoutSheetTest {
    private ConfSession session;
    private AppCompatActivity screen;

    /** A meeting sheet holding the picker. */
    public static class CloudRecordSheet extends AbstractBottomSheetDialogContainerFragment {
        @Override
        public Fragment createContentFragment() {
            return new TeleConfCloudRecordFragment();
        }
    }

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    private static void collectRows(View view, List<DtCommonListItemView> rows) {
        if (view instanceof DtCommonListItemView && view.getTag() instanceof CloudRecordLayout) {
            rows.add((DtCommonListItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    @Test
    public void pickingALayoutChecksOnlyItsRowAndCloseDismisses() {
        CloudRecordSheet sheet = new CloudRecordSheet();
        sheet.show(screen.getSupportFragmentManager(), "cloud_record");
        ShadowLooper.idleMainLooper();
        List<DtCommonListItemView> rows = new ArrayList<>();
        collectRows(sheet.getDialog().getWindow().getDecorView(), rows);
        assertEquals(5, rows.size());
        assertEquals(CloudRecordLayout.Speech, checked(rows));

        rows.get(3).performClick();
        CloudRecordLayoutSetting setting = (CloudRecordLayoutSetting) TeleSettingManager.getSetting(session, TeleSettingKey.CloudRecordLayout);
        assertEquals(CloudRecordLayout.AutoGrid, setting.get(null));
        assertEquals(CloudRecordLayout.AutoGrid, checked(rows));

        sheet.getDialog().findViewById(R_id.fl_conf_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("cloud_record"));
    }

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
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: cloud recording layout of the meeting");
        ShadowLooper.idleMainLooper();
        List<DtCommonListItemView> rows = new ArrayList<>();
        collectRows(host.getWindow().getDecorView(), rows);
        assertEquals(CloudRecordLayout.Speech, checked(rows));
        rows.get(3).performClick();
        CloudRecordLayoutSetting setting = (CloudRecordLayoutSetting) TeleSettingManager.getSetting(session, TeleSettingKey.CloudRecordLayout);
        assertEquals(CloudRecordLayout.AutoGrid, setting.get(null));
    }
}
