package com.alibaba.dingtalk.telebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;
import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfInfoParams;

/** The conference facade, as the app's start registers it. */
@RunWith(RobolectricTestRunner.class)
public class TelConfInterfaceTest {

    @Test
    public void registeredFacadeAnswersWithItsDefaults() {
        TelConfInterface facade = TelConfInterface.getInstance();
        assertNotNull(facade);
        assertEquals(ScreenShareState.NotSharing, facade.getScreenShareState());
        assertTrue(facade.tryCallNumber(null, "10086", "test"));

        final String[] failed = new String[1];
        facade.fetchConfInfo(RuntimeEnvironment.getApplication(), new ConfInfoParams(), new Callback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onException(String code, String reason) {
                failed[0] = code;
            }

            @Override
            public void onProgress(String data, int progress) {
            }
        });
        assertEquals("", failed[0]);
    }

    @Test
    public void inConfFollowsTheMeetingUntilItEnds() {
        TelConfInterface facade = TelConfInterface.getInstance();
        assertFalse(facade.isInConf());

        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setState(IConfSession.ConfState.Running);
        assertTrue(facade.isInConf());

        session.setState(IConfSession.ConfState.Ended);
        assertFalse(facade.isInConf());
        ConfEngine.getInstance().endSession();
        assertFalse(facade.isInConf());
    }

    @Test
    public void openConfPageGoesBackToTheRunningMeetingsPage() {
        android.app.Activity launcher = org.robolectric.Robolectric.buildActivity(com.alibaba.android.rimet.LauncherActivity.class).setup().get();
        TelConfInterface.getInstance().openConfPage(launcher, null);
        assertEquals(null, org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity());

        com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        TelConfInterface.getInstance().openConfPage(launcher, null);
        android.content.Intent back = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) org.robolectric.Robolectric
                .buildActivity(com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity.class, back).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // the same meeting, on its running video page
        assertTrue(session == ConfEngine.getInstance().getCurrentSession());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("conf_page")
                instanceof com.alibaba.android.teleconf.mozi.v3.conf.running.TeleVideoConfRunningV3Fragment);
    }

    @org.junit.After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }
}
